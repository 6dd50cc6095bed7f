// Stand-in for the ad SDK's slot BaseValueSetWrapper: slot fields read from keys 260001-260025 (none when the set is null).
package com.bytedance.sdk.openadsdk.core.slot.wrapper;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class BaseValueSetWrapper {

    private final ValueSet slot;

    public BaseValueSetWrapper(ValueSet slot) {
        this.slot = slot;
    }

    private <T> T read(int key, Class<T> type) {
        return slot == null ? null : slot.objectValue(key, type);
    }

    private int readInt(int key) {
        return slot == null ? 0 : slot.intValue(key);
    }

    private boolean readBoolean(int key) {
        return slot != null && slot.booleanValue(key);
    }

    private float readFloat(int key) {
        Float value = read(key, Float.class);
        return value == null ? 0f : value;
    }

    public String getCodeId() {
        return read(260001, String.class);
    }

    public String getUserId() {
        return read(260002, String.class);
    }

    public String getMediaExtra() {
        return read(260003, String.class);
    }

    public String getUserData() {
        return read(260004, String.class);
    }

    public boolean isVideoAutoPlay() {
        return readBoolean(260005);
    }

    public int getImageWidth() {
        return readInt(260006);
    }

    public int getImageHeight() {
        return readInt(260007);
    }

    public float getExpressWidth() {
        return readFloat(260008);
    }

    public float getExpressHeight() {
        return readFloat(260009);
    }

    public boolean isSupportDeepLink() {
        return readBoolean(260010);
    }

    public boolean isSupportRenderControl() {
        return readBoolean(260011);
    }

    public int getAdCount() {
        return readInt(260012);
    }

    public String getAdId() {
        return read(260013, String.class);
    }

    public String getCreativeId() {
        return read(260014, String.class);
    }

    public int getOrientation() {
        return readInt(260015);
    }

    public int getNativeAdType() {
        return readInt(260016);
    }

    public Object getCustomData() {
        return read(260017, Object.class);
    }

    public int getAdLoadSeq() {
        return readInt(260018);
    }

    public String getPrimeRit() {
        return read(260019, String.class);
    }

    public int getSlotType() {
        return readInt(260020);
    }

    public String getBidAdm() {
        return read(260021, String.class);
    }

    public String getExtraInfo() {
        return read(260022, String.class);
    }

    public Object getExtraData() {
        return read(260023, Object.class);
    }

    public String getRequestId() {
        return read(260024, String.class);
    }

    public int getLoadType() {
        return readInt(260025);
    }
}
