package com.github.brilavel.tool.excel.reflection;

import java.lang.reflect.Field;

/**
 * Resolves the declared type of a field of an object by property name, such as "id", "name", "address".
 */
public class ParamInfo {
    public static <T> Class getPropertyClass(T data, String fieldName) throws NoSuchFieldException {
        // Lowercases the first letter, so "Name" finds field "name"; an empty name throws.
        String declaredFieldName = fieldName.substring(0, 1).toLowerCase() + fieldName.substring(1);
        // Finds only fields declared on the runtime class itself, not inherited ones.
        Field field = data.getClass().getDeclaredField(declaredFieldName);
        return field.getType();
    }
}
