// Stand-in for the ad SDK's event Result builder: a successful Result carrying one value set.
package valueset;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class ResultBuilder {

    private ValueSet values;

    public static ResultBuilder create() {
        return new ResultBuilder();
    }

    public ResultBuilder setValueSet(ValueSet values) {
        this.values = values;
        return this;
    }

    public Result get() {
        return proto.ResultBuilder.create().setSuccess(true).setValues(values).build();
    }
}
