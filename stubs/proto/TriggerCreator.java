// Stand-in for the ad SDK's proto value builder: same store as valueset.TriggerCreator.
package proto;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class TriggerCreator {

    public static final Bridge EMPTY_BRIDGE = valueset.TriggerCreator.DEFAULT_BRIDGE;

    private final valueset.TriggerCreator values;

    private TriggerCreator(valueset.TriggerCreator values) {
        this.values = values;
    }

    public static TriggerCreator create() {
        return new TriggerCreator(valueset.TriggerCreator.create());
    }

    public static TriggerCreator create(int capacity) {
        return new TriggerCreator(valueset.TriggerCreator.createWithCapacity(capacity));
    }

    public static TriggerCreator from(SparseArray<Object> array) {
        return new TriggerCreator(valueset.TriggerCreator.from(array));
    }

    public TriggerCreator putObject(int key, Object value) {
        values.putObject(key, value);
        return this;
    }

    public TriggerCreator putString(int key, String value) {
        values.putString(key, value);
        return this;
    }

    public TriggerCreator putBoolean(int key, boolean value) {
        values.putBoolean(key, value);
        return this;
    }

    public ValueSet build() {
        return values.build();
    }
}
