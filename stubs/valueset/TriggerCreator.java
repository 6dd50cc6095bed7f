// Stand-in for the ad SDK's value-set builder: collects int-keyed entries into an immutable ValueSet.
package valueset;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class TriggerCreator {

    public static final ValueSet DEFAULT_VALUES = create().build();

    /** Answers every call with the empty value of the asked type (false / 0 for primitives). */
    public static final Bridge DEFAULT_BRIDGE = new Bridge() {
        @Override
        public <T> T call(int type, ValueSet values, Class<T> returnType) {
            return (T) emptyValue(returnType);
        }

        @Override
        public ValueSet values() {
            return DEFAULT_VALUES;
        }
    };

    private final SparseArray<Object> entries;

    private TriggerCreator(SparseArray<Object> entries) {
        this.entries = entries;
    }

    public static TriggerCreator builder() {
        return create();
    }

    public static TriggerCreator create() {
        return new TriggerCreator(new SparseArray<Object>());
    }

    public static TriggerCreator createWithCapacity(int capacity) {
        return new TriggerCreator(new SparseArray<Object>(capacity));
    }

    public static TriggerCreator from(ValueSet values) {
        return values == null ? create() : new TriggerCreator(values.sparseArray());
    }

    public static TriggerCreator from(SparseArray<Object> array) {
        return array == null ? create() : new TriggerCreator(array.clone());
    }

    public TriggerCreator putObject(int key, Object value) {
        entries.put(key, value);
        return this;
    }

    public TriggerCreator putString(int key, String value) {
        return putObject(key, value);
    }

    public TriggerCreator putLong(int key, long value) {
        return putObject(key, value);
    }

    public TriggerCreator putInt(int key, int value) {
        return putObject(key, value);
    }

    public TriggerCreator putBoolean(int key, boolean value) {
        return putObject(key, value);
    }

    public TriggerCreator putFloat(int key, float value) {
        return putObject(key, value);
    }

    public ValueSet build() {
        return new Values(entries.clone());
    }

    static Object emptyValue(Class<?> type) {
        if (type == Boolean.TYPE) {
            return Boolean.FALSE;
        }
        if (type == Integer.TYPE) {
            return 0;
        }
        if (type == Long.TYPE) {
            return 0L;
        }
        if (type == Float.TYPE) {
            return 0f;
        }
        if (type == Double.TYPE) {
            return 0d;
        }
        return null;
    }

    private static final class Values implements ValueSet {
        private final SparseArray<Object> entries;

        Values(SparseArray<Object> entries) {
            this.entries = entries;
        }

        private Object read(int key) {
            Object value = entries.get(key);
            return value instanceof ValueGetter ? ((ValueGetter) value).get() : value;
        }

        @Override
        public <T> T objectValue(int key, Class<T> type) {
            Object value = read(key);
            if (value == null || type.isPrimitive()) {
                return (T) value;
            }
            return type.cast(value);
        }

        @Override
        public int intValue(int key) {
            Object value = read(key);
            return value instanceof Number ? ((Number) value).intValue() : 0;
        }

        @Override
        public boolean booleanValue(int key) {
            return Boolean.TRUE.equals(read(key));
        }

        @Override
        public SparseArray<Object> sparseArray() {
            return entries.clone();
        }
    }
}
