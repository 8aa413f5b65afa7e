/*
 * Reads fields, writes fields and calls methods by name through reflection, including non-public
 * ones, for other classes in this package. Each helper looks the member up only among those
 * declared directly on cls, so inherited members are not found. Any failure prints a stack trace
 * and is swallowed rather than thrown.
 */
package com.quatelio.artfire.commonapp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ReflectHelper {
    /**
     * Returns null on failure, which the caller cannot tell apart from a field that holds null.
     * obj may be null when the field is static.
     */
    static Object getFieldValue(Class cls, Object obj, String fieldName) {
        try {
            Field reflectField = cls.getDeclaredField(fieldName);
            if (!Modifier.isPublic(reflectField.getModifiers())) {
                reflectField.setAccessible(true);
            }
            return reflectField.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A missing field or a value of the wrong type leaves the field unchanged, with no signal
     * beyond the printed trace.
     */
    static void setFieldValue(Class cls, Object obj, String fieldName, Object fieldValue) {
        try {
            Field reflectField = cls.getDeclaredField(fieldName);
            if (!Modifier.isPublic(reflectField.getModifiers())) {
                reflectField.setAccessible(true);
            }
            reflectField.set(obj, fieldValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also returns null for a void method. It returns null as well when the called method itself
     * throws, since that exception arrives wrapped in InvocationTargetException and lands in the
     * catch.
     */
    static Object invokeMethod(Class cls, Object obj, String methodName, Class[] parameterTypes, Object[] parameters) {
        try {
            Method reflectMethod = cls.getDeclaredMethod(methodName, parameterTypes);
            if (!Modifier.isPublic(reflectMethod.getModifiers())) {
                reflectMethod.setAccessible(true);
            }
            return reflectMethod.invoke(obj, parameters);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
