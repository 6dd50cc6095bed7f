// Stand-in for the ad SDK's proto Bridge: a call by numeric code with a value set, plus readable values.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {

    <T> T call(int type, ValueSet values, Class<T> returnType);

    ValueSet values();
}
