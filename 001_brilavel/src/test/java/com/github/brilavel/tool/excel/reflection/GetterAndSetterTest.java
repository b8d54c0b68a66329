/*
 * Checks that a value written through a reflective setter is returned unchanged by the matching
 * reflective getter on a TestModel.
 */
package com.github.brilavel.tool.excel.reflection;

import com.github.brilavel.test.TestModel;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class GetterAndSetterTest {

    @Test
    void invokeSetMethodSetsWhatInvokeGetMethodReads() throws Exception {
        TestModel testModel = new TestModel();
        GetterAndSetter.invokeSetMethod(testModel, "string1", "中文字符", String.class);
        assertEquals("中文字符", GetterAndSetter.invokeGetMethod(testModel, "string1"));
    }
}
