/*
 * Sends ad action requests through a Bridge: close issues a call with an empty argument set, and
 * sendEvent passes an AdActionHandler, itself a Bridge, at slot 0 so the receiver can call back
 * into it.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.wrapper;

import valueset.TriggerCreator;

import com.bykv.vk.openvk.api.proto.Bridge;

public class AdActionBridge {
    private final Bridge bridge;

    public AdActionBridge( Bridge bridge) {
        this.bridge = bridge != null ? bridge : TriggerCreator.DEFAULT_BRIDGE;
    }

    public void close() {
        this.bridge.call(270032, TriggerCreator.createWithCapacity(0).build(), Void.class);
    }

    public void sendEvent( AdActionHandler adActionHandler) {
        TriggerCreator builder = TriggerCreator.createWithCapacity(1);
        builder.putObject(0, adActionHandler);
        this.bridge.call(270033, builder.build(), Void.class);
    }
}
