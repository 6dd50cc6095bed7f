/*
 * Adds image ad controls on top of the reward, native and base layers. call() handles three event
 * codes, for muting, for setting an image with a corner radius and for registering an image
 * listener, then passes every type on to AbstractRewardAdBridge.call(). Its values() adds no keys
 * and returns the parent's set, cached in a field of its own.
 */
package com.bytedance.sdk.openadsdk.ad.bridge.wrapper;

import bridgeutil.TriggerCreator;

import android.graphics.Bitmap;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public abstract class AbstractImageAdBridge extends AbstractRewardAdBridge {

    public static final int EVENT_SET_IMAGE_LISTENER = 170103;
    public static final int EVENT_SET_IMAGE = 170102;
    public static final int EVENT_SET_MUTED = 170101;
    private ValueSet cachedValues;

    @Override
    public <T> T call(int type, ValueSet values, Class<T> returnType) {
        // Arguments are positional: the mute flag is boolean 0, and the image event reads the
        // Bitmap at 0 and the corner radius as int 1.
        switch (type) {
            case EVENT_SET_MUTED: {
                this.setMuted(values.booleanValue(0));
                break;
            }
            case EVENT_SET_IMAGE: {
                final Bitmap image = values.objectValue(0, Bitmap.class);
                final int cornerRadius = values.intValue(1);
                this.setImage(image, cornerRadius);
                break;
            }
            case EVENT_SET_IMAGE_LISTENER: {
                final Bridge b = values.objectValue(0, Bridge.class);
                final com.bytedance.sdk.openadsdk.imagead.api.proto.proxy.ImageListenerProxy listener = new com.bytedance.sdk.openadsdk.imagead.api.proto.proxy.ImageListenerProxy(b);
                this.setImageListener(listener);
                break;
            }
        }
        // These codes do not appear in the switches of AbstractRewardAdBridge or
        // AbstractNativeAdBridge. They are acted on once here and then pass through the parent
        // chain unchanged.
        return super.call(type, values, returnType);
    }

    public abstract void setImage(final Bitmap image, final int cornerRadius);

    public abstract void setImageListener(final com.bytedance.sdk.openadsdk.imagead.api.proto.proxy.ImageListenerProxy listener);

    public abstract void setMuted(final boolean muted);

    /**
     * Adds no keys of its own. The result holds only the parent's entries, cached separately in
     * cachedValues.
     */
    private ValueSet buildValues() {
        final TriggerCreator builder = TriggerCreator.from(super.values());
        return builder.build();
    }

    @Override
    public ValueSet values() {
        final ValueSet localValue = this.cachedValues;
        if (localValue != null) {
            return localValue;
        }
        return this.cachedValues = this.buildValues();
    }
}
