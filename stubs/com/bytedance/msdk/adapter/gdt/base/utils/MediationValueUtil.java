// Stand-in for the GroMore adapter's MediationValueUtil: typed reads of untyped values.
package com.bytedance.msdk.adapter.gdt.base.utils;

public class MediationValueUtil {

    /** The value when it is of the type, else the fallback. */
    public static <T> T objectValue(Object value, Class<T> type, T fallback) {
        return type.isInstance(value) ? type.cast(value) : fallback;
    }

    /** The empty answer for a return type: false / 0 for booleans and numbers, null otherwise. */
    public static <T> T checkClassType(Class<T> type) {
        Object value = null;
        if (type == Boolean.class || type == Boolean.TYPE) {
            value = Boolean.FALSE;
        } else if (type == Integer.class || type == Integer.TYPE) {
            value = 0;
        } else if (type == Long.class || type == Long.TYPE) {
            value = 0L;
        } else if (type == Float.class || type == Float.TYPE) {
            value = 0f;
        } else if (type == Double.class || type == Double.TYPE) {
            value = 0d;
        }
        return (T) value;
    }
}
