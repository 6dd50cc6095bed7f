// Stand-in for the ad SDK's proto Result: code, message, success flag and values of an event.
package com.bykv.vk.openvk.api.proto;

public interface Result {

    int code();

    String message();

    boolean isSuccess();

    ValueSet values();
}
