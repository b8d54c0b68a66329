/*
 * Calls a JavaBean-style getter or setter on an object by building the method name from a property
 * name at run time.
 */
package com.github.brilavel.tool.excel.reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetterAndSetter {

    /***
     * 通过反射构造get方法，并且执行
     * @param t 执行get方法的类
     * @param propertyName 属性值
     * @return get方法的返回值
     */
    public static <T> Object invokeGetMethod(T t, String propertyName) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // Only the first character is upper-cased, so "userName" becomes getUserName. An empty
        // name throws StringIndexOutOfBoundsException from substring.
        String getMethodName = "get" + propertyName.substring(0, 1).toUpperCase() + propertyName.substring(1);
        // getMethod finds public methods only, inherited ones included, and throws
        // NoSuchMethodException otherwise.
        Method getMethod = t.getClass().getMethod(getMethodName);
        return getMethod.invoke(t);
    }

    /***
     * 通过反射构造set方法，并且执行
     * @param t 执行set方法的类
     * @param propertyName 属性值
     * @param setValue 设置的值
     * @param setValueClazz 设置的值参数的类型
     */
    public static <T> void invokeSetMethod(T t, String propertyName, Object setValue, Class setValueClazz) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        String setMethodName = "set" + propertyName.substring(0, 1).toUpperCase() + propertyName.substring(1);
        // The parameter type must match exactly: Integer.class will not find a setter taking int.
        Method setMethod = t.getClass().getMethod(setMethodName, setValueClazz);
        setMethod.invoke(t, setValue);
    }
}
