// Stand-in for the ad SDK's proto Result builder: code, message, success flag and values.
package proto;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class ResultBuilder {

    private int code;
    private String message;
    private boolean success;
    private ValueSet values;

    public static ResultBuilder create() {
        return new ResultBuilder();
    }

    public ResultBuilder setCode(int code) {
        this.code = code;
        return this;
    }

    public ResultBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public ResultBuilder setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public ResultBuilder setValues(ValueSet values) {
        this.values = values;
        return this;
    }

    public Result build() {
        final int code = this.code;
        final String message = this.message;
        final boolean success = this.success;
        final ValueSet values = this.values;
        return new Result() {
            @Override
            public int code() {
                return code;
            }

            @Override
            public String message() {
                return message;
            }

            @Override
            public boolean isSuccess() {
                return success;
            }

            @Override
            public ValueSet values() {
                return values;
            }
        };
    }
}
