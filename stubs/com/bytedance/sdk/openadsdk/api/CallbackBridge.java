// Stand-in for the ad SDK's CallbackBridge: sends callback events to an EventListener or a SparseArray Function.
package com.bytedance.sdk.openadsdk.api;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bytedance.sdk.openadsdk.core.bridge.EventListenerAdapter;

import java.util.function.Function;

public class CallbackBridge {

    protected EventListener listener;
    protected Function<SparseArray<Object>, Object> dispatcher;

    /** True while nobody receives the events, so no payload needs building. */
    protected boolean isBlocked() {
        return listener == null && dispatcher == null;
    }

    protected void sendEvent(int code) {
        sendEvent(code, null);
    }

    protected void sendEvent(int code, Result result) {
        if (!isBlocked()) {
            new EventListenerAdapter(listener != null ? listener : dispatcher).onEvent(code, result);
        }
    }
}
