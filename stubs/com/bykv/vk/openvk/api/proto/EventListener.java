// Stand-in for the ad SDK's proto EventListener: receives an event code and its Result.
package com.bykv.vk.openvk.api.proto;

public interface EventListener {

    ValueSet onEvent(int code, Result result);
}
