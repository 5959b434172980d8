package com.selsavex.blossom.construction.reconsitution.utils.java;

import java.lang.reflect.Field;

/**
 * Reads and writes fields declared by a class, private ones included.
 */
public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /**
     * The value of the field declared by clz on target; null when there is no such field.
     */
    public static Object getFieldValue(Class<?> clz, String fieldName, Object target) {
        try {
            Field field = clz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(target);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Does nothing (apart from logging) when the field is missing or cannot be written.
     */
    public static void setFieldValue(Class<?> clz, String fieldName, Object target, Object value) {
        try {
            Field field = clz.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(target, value);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
