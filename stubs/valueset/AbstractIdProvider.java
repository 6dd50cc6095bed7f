// Stand-in for the ad SDK's event Result builder: a successful Result carrying one value set.
package valueset;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class AbstractIdProvider {

    private ValueSet values;

    public static AbstractIdProvider create() {
        return new AbstractIdProvider();
    }

    public AbstractIdProvider setValueSet(ValueSet values) {
        this.values = values;
        return this;
    }

    public Result get() {
        return proto.AbstractIdProvider.create().setSuccess(true).setValues(values).build();
    }
}
