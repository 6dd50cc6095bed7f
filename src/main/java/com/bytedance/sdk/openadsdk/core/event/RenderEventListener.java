/*
 * Decodes render and video events 223600 to 223606 into calls on empty hooks that a subclass
 * overrides. The start event takes no data. The pairing event reads component and video-controller
 * bridges under 223201 and 223203. Progress, seek, show, close and error read the video view
 * bridge under 223607, and progress and seek also read the play time under 223608. Except for
 * start, events whose result or values are null are skipped, and onEvent returns null in every
 * case.
 */
package com.bytedance.sdk.openadsdk.core.event;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class RenderEventListener implements EventListener {

    @Override
    public ValueSet onEvent(int i, Result result) {
        switch (i) {
            case 223600:
                // Start fires even with a null result, because it reads nothing from it.
                onStart();
                break;
            case 223601:
                if (result != null && result.values() != null) {
                    ValueSet values = result.values();
                    Bridge component = values.objectValue(223201,
                            Bridge.class);
                    // 223203 is the key BridgeGroupListener reads its playable bridge from; here
                    // it is handed on as the video controller.
                    Bridge video = values.objectValue(223203,
                            Bridge.class);
                    onPair(component, video);
                }
                break;
            case 223602:
                if (result != null && result.values() != null) {
                    ValueSet values = result.values();
                    Bridge videoView = values.objectValue(223607,
                            Bridge.class);
                    // The Integer is unboxed into an int, so the values must hold a non-null
                    // Integer under 223608.
                    final int currenTime = values.objectValue(
                            223608, Integer.class);
                    onProgress(videoView, currenTime);
                }
                break;
            case 223603:
                if (result != null && result.values() != null) {
                    ValueSet values = result.values();
                    Bridge videoView = values.objectValue(223607,
                            Bridge.class);
                    // Reads the same play-time key as the progress case and has the same non-null
                    // requirement.
                    int currentPlayTime = (int) values.objectValue(
                            223608, Integer.class);
                    onSeek(videoView, currentPlayTime);
                }
                break;
            case 223604:
                if (result != null && result.values() != null) {
                    ValueSet values = result.values();
                    Bridge videoView = values.objectValue(223607,
                            Bridge.class);
                    onShow(videoView);
                }
                break;
            case 223605:
                if (result != null && result.values() != null) {
                    ValueSet values = result.values();
                    Bridge videoView = values.objectValue(223607,
                            Bridge.class);
                    onClose(videoView);
                }
                break;
            case 223606:
                if (result != null && result.values() != null) {
                    ValueSet values = result.values();
                    Bridge videoView = values.objectValue(223607,
                            Bridge.class);
                    onError(videoView);
                }
                break;
        }
        return null;
    }

    /**
     * Every hook is a no-op; the ones taking bridges are only reached after onEvent has checked
     * the result and its values for null.
     */
    public void onStart() {
    }

    public void onPair(Bridge componentBridge, Bridge videoControllerBridge) {
    }

    public void onProgress(Bridge videoViewBridge, int playTime) {
    }

    public void onShow(Bridge videoViewBridge) {
    }

    public void onSeek(Bridge videoViewBridge, int playTime) {
    }

    public void onClose(Bridge videoViewBridge) {
    }

    public void onError(Bridge videoViewBridge) {
    }

}
