// Stand-in for the ad SDK's bridge value builder: same store as valueset.TriggerCreator, with put/putBoolean.
package bridgeutil;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class TriggerCreator {

    public static final Bridge DEFAULT_BRIDGE = valueset.TriggerCreator.DEFAULT_BRIDGE;

    private final valueset.TriggerCreator values;

    private TriggerCreator(valueset.TriggerCreator values) {
        this.values = values;
    }

    public static TriggerCreator create() {
        return new TriggerCreator(valueset.TriggerCreator.create());
    }

    public static TriggerCreator withCapacity(int capacity) {
        return new TriggerCreator(valueset.TriggerCreator.createWithCapacity(capacity));
    }

    public static TriggerCreator from(ValueSet parent) {
        return new TriggerCreator(valueset.TriggerCreator.from(parent));
    }

    public TriggerCreator put(int key, Object value) {
        values.putObject(key, value);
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
