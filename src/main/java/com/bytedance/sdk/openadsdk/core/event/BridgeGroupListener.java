/*
 * Listens for event 223200 and, when it carries values, takes three Bridge objects under keys
 * 223201, 223202 and 223203 and hands them to onBridgesReady for a subclass to use. Every other
 * event is ignored, and onEvent returns null in every case.
 */
package com.bytedance.sdk.openadsdk.core.event;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class BridgeGroupListener implements EventListener {

    @Override
    public ValueSet onEvent(int i, Result result) {
        switch (i) {
            case 223200:
                // Without a result or its values the event is silently skipped and the hook is not
                // called.
                if (result != null && result.values() != null) {
                    ValueSet values = result.values();
                    Bridge component = values.objectValue(223201,
                            Bridge.class);
                    Bridge download = values.objectValue(223202,
                            Bridge.class);
                    Bridge playable = values.objectValue(223203,
                            Bridge.class);
                    onBridgesReady(component, download, playable);
                }
                break;
        }
        return null;
    }

    /**
     * Empty hook; overriding it is the only way this class passes the bridges on.
     */
    public void onBridgesReady(Bridge component, Bridge download, Bridge playable) {

    }
}
