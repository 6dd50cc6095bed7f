/*
 * Adapts a native ad to the Bridge protocol. call() decodes event codes 140101 to 140119 into
 * calls on abstract methods that register views, set listeners and callbacks, show, dispose or
 * resume the ad. values() publishes the ad's content under keys 140001 to 140018. Incoming Bridge
 * arguments are wrapped in the matching proxy type before the subclass sees them. Three events
 * (140101, 140102, 140116) return their result directly; all others fall through to
 * BaseBridge.call(), whose result is returned. AbstractRewardAdBridge and AbstractImageAdBridge
 * extend this class, each adding its own codes and keys before delegating here.
 */
package com.bytedance.sdk.openadsdk.ad.bridge.wrapper;

import bridgeutil.TriggerCreator;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.List;
import java.util.Map;

public abstract class AbstractNativeAdBridge extends BaseBridge {

    /**
     * Holds the combined base-plus-native value set after the first values() call. It is private,
     * so each subclass keeps a separate cache of its own.
     */
    private ValueSet cachedValues;

    @Override
    public <T> T call(int type, ValueSet values, Class<T> returnType) {
        // Shared by the five register cases 140103 to 140107. Each assigns it a fresh
        // InteractionListenerProxy around the Bridge taken from its last argument position.
        final com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.InteractionListenerProxy bridge;
        switch (type) {
            // Returns the DislikeBridge straight to the caller without reaching BaseBridge.call();
            // the cast to T is unchecked.
            case 140101: {
                final Activity activity = values.objectValue(0, Activity.class);
                return (T) this.createInteractionAd(activity);
            }
            case 140102: {
                // Same pattern as 140101, but the argument at 0 is a dislike dialog instead of an
                // Activity.
                final TTDislikeDialogAbstract dialog = values.objectValue(0, TTDislikeDialogAbstract.class);
                return (T) this.createDislikeAd(dialog);
            }
            case 140103: {
                // The register events share one layout: the container at 0, then the views, then
                // the listener Bridge last. Each added argument pushes the listener one index
                // further, from 2 here to 3 for 140104 and up to 6 for 140107.
                final ViewGroup container = values.objectValue(0, ViewGroup.class);
                final View view = values.objectValue(1, View.class);
                final Bridge b = values.objectValue(2, Bridge.class);
                bridge = new com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.InteractionListenerProxy(b);
                this.registerClickView(container, view, bridge);
                break;
            }
            case 140104: {
                final ViewGroup container = values.objectValue(0, ViewGroup.class);
                // objectValue is asked for a raw List, so the elements are not checked to be Views
                // at this point. A wrong element type surfaces only when the subclass reads it.
                final List<View> clickViews = values.objectValue(1, List.class);
                final List<View> creativeViews = values.objectValue(2, List.class);
                final Bridge b = values.objectValue(3, Bridge.class);
                bridge = new com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.InteractionListenerProxy(b);
                this.registerViews(container, clickViews, creativeViews, bridge);
                break;
            }
            case 140105: {
                final ViewGroup container = values.objectValue(0, ViewGroup.class);
                final List<View> clickViews = values.objectValue(1, List.class);
                final List<View> creativeViews = values.objectValue(2, List.class);
                // Adds a close View at index 3, ahead of the listener Bridge at 4.
                final View closeView = values.objectValue(3, View.class);
                final Bridge b = values.objectValue(4, Bridge.class);
                bridge = new com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.InteractionListenerProxy(b);
                this.registerClickViews(container, clickViews, creativeViews, closeView, bridge);
                break;
            }
            case 140106: {
                final ViewGroup container = values.objectValue(0, ViewGroup.class);
                final List<View> clickViews = values.objectValue(1, List.class);
                final List<View> creativeViews = values.objectValue(2, List.class);
                // highlightViews sits between the creative views and the close view, pushing the
                // close view to 4 and the listener to 5.
                final List<View> highlightViews = values.objectValue(3, List.class);
                final View closeView = values.objectValue(4, View.class);
                final Bridge b = values.objectValue(5, Bridge.class);
                bridge = new com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.InteractionListenerProxy(b);
                this.registerHighlightViews(container, clickViews, creativeViews, highlightViews, closeView, bridge);
                break;
            }
            case 140107: {
                final ViewGroup container = values.objectValue(0, ViewGroup.class);
                final List<View> clickViews = values.objectValue(1, List.class);
                final List<View> creativeViews = values.objectValue(2, List.class);
                final List<View> highlightViews = values.objectValue(3, List.class);
                // The widest layout: three lists plus otherViews at 4, the close view at 5 and the
                // listener Bridge at 6.
                final List<View> otherViews = values.objectValue(4, List.class);
                final View closeView = values.objectValue(5, View.class);
                final Bridge b = values.objectValue(6, Bridge.class);
                bridge = new com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.InteractionListenerProxy(b);
                this.registerAllViews(container, clickViews, creativeViews, highlightViews, otherViews, closeView, bridge);
                break;
            }
            case 140108: {
                final Bridge b = values.objectValue(0, Bridge.class);
                // Wraps the general ad listener in AdListenerProxy, the same proxy type
                // AbstractFullscreenAdBridge uses for its ad listener.
                final com.bytedance.sdk.openadsdk.ad.bridge.proxy.AdListenerProxy listener = new com.bytedance.sdk.openadsdk.ad.bridge.proxy.AdListenerProxy(b);
                this.setAdListener(listener);
                break;
            }
            case 140109: {
                // The Activity at 0 is passed through unchanged; no null check is made here.
                this.showAd(values.objectValue(0, Activity.class));
                break;
            }
            case 140110: {
                // After dispose() returns, this event still goes on to BaseBridge.call() like the
                // others.
                this.dispose();
                break;
            }
            case 140111: {
                final Bridge b = values.objectValue(0, Bridge.class);
                final com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.DislikeListenerProxy listener = new com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.DislikeListenerProxy(b);
                this.setDislikeListener(listener);
                break;
            }
            case 140112: {
                final Activity activity = values.objectValue(0, Activity.class);
                final Bridge b = values.objectValue(1, Bridge.class);
                // Takes two arguments: the Activity at 0 and a callback Bridge at 1, which is
                // wrapped in InteractionCallbackProxy.
                final com.bytedance.sdk.openadsdk.interaction.api.proto.proxy.InteractionCallbackProxy callback = new com.bytedance.sdk.openadsdk.interaction.api.proto.proxy.InteractionCallbackProxy(b);
                this.bindInteraction(activity, callback);
                break;
            }
            case 140113: {
                // The dialog at 0 goes to showDislikeDialog. Compare 140102, which builds a
                // DislikeBridge from a dialog and returns it instead.
                this.showDislikeDialog(values.objectValue(0, TTDislikeDialogAbstract.class));
                break;
            }
            case 140114: {
                // Takes no arguments; after resumeVideo() the event continues to
                // BaseBridge.call().
                this.resumeVideo();
                break;
            }
            case 140115: {
                final Activity activity = values.objectValue(0, Activity.class);
                break;
            }
            case 140116: {
                // Returns the mediation manager proxy directly, like the fullscreen mediation
                // query, without consulting BaseBridge.
                return (T) this.getMediationExtra();
            }
            case 140117: {
                // Unlike the other register events, this one starts with the Activity at 0. The
                // container is at 1 and the three lists are at 2 to 4. It also carries two
                // Bridges, the listener at 5 and a view binder at 6, each wrapped in its own
                // proxy.
                final Activity activity = values.objectValue(0, Activity.class);
                final ViewGroup container = values.objectValue(1, ViewGroup.class);
                final List<View> clickViews = values.objectValue(2, List.class);
                final List<View> creativeViews = values.objectValue(3, List.class);
                final List<View> highlightViews = values.objectValue(4, List.class);
                final Bridge b = values.objectValue(5, Bridge.class);
                final com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.InteractionListenerProxy listener = new com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.InteractionListenerProxy(b);
                final Bridge binderBridge = values.objectValue(6, Bridge.class);
                final com.bytedance.sdk.openadsdk.mediation.ad.api.proto.proxy.MediationViewBinderProxy viewBinder = new com.bytedance.sdk.openadsdk.mediation.ad.api.proto.proxy.MediationViewBinderProxy(binderBridge);
                this.registerNativeClickViews(activity, container, clickViews, creativeViews, highlightViews, listener, viewBinder);
                break;
            }
            case 140118: {
                // The title string at 0 is passed on exactly as read.
                this.setTitle(values.objectValue(0, String.class));
                break;
            }
            case 140119: {
                final Bridge b = values.objectValue(0, Bridge.class);
                // The callback Bridge at 0 is wrapped in NativeCallbackProxy before reaching the
                // subclass.
                final com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.NativeCallbackProxy callback = new com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.NativeCallbackProxy(b);
                this.setNativeCallback(callback);
                break;
            }
        }
        // Reached by every code except the three that return early. That includes codes unknown
        // here and codes already acted on by AbstractRewardAdBridge or AbstractImageAdBridge on
        // their way down.
        return super.call(type, values, returnType);
    }

    /**
     * Targets of the returning events 140101 and 140102; whatever DislikeBridge they return goes
     * to the caller as is.
     */
    public abstract DislikeBridge createInteractionAd(final Activity activity);

    public abstract DislikeBridge createDislikeAd(final TTDislikeDialogAbstract dialog);

    public abstract void registerNativeClickViews(final Activity activity, final ViewGroup container, final List<View> clickViews, final List<View> creativeViews, final List<View> highlightViews, final com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.InteractionListenerProxy listener, final com.bytedance.sdk.openadsdk.mediation.ad.api.proto.proxy.MediationViewBinderProxy viewBinder);

    public abstract void bindInteraction(final Activity activity, final com.bytedance.sdk.openadsdk.interaction.api.proto.proxy.InteractionCallbackProxy callback);

    /**
     * registerClickView, registerViews, registerClickViews, registerHighlightViews and
     * registerAllViews receive the arguments of events 140103 to 140107 in that order, laid out as
     * decoded in call().
     */
    public abstract void registerClickView(final ViewGroup container, final View view, final com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.InteractionListenerProxy listener);

    public abstract void registerClickViews(final ViewGroup container, final List<View> clickViews, final List<View> creativeViews, final View closeView, final com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.InteractionListenerProxy listener);

    public abstract void registerViews(final ViewGroup container, final List<View> clickViews, final List<View> creativeViews, final com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.InteractionListenerProxy listener);

    public abstract void registerHighlightViews(final ViewGroup container, final List<View> clickViews, final List<View> creativeViews, final List<View> highlightViews, final View closeView, final com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.InteractionListenerProxy listener);

    public abstract void registerAllViews(final ViewGroup container, final List<View> clickViews, final List<View> creativeViews, final List<View> highlightViews, final List<View> otherViews, final View closeView, final com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.InteractionListenerProxy listener);

    public abstract void setAdListener(final com.bytedance.sdk.openadsdk.ad.bridge.proxy.AdListenerProxy listener);

    /**
     * Target of event 140109, which passes the Activity at index 0.
     */
    public abstract void showAd(final Activity activity);

    public abstract void dispose();

    public abstract void setDislikeListener(final com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.DislikeListenerProxy listener);

    public abstract void setNativeCallback(final com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.NativeCallbackProxy callback);

    public abstract void setTitle(final String title);

    public abstract void showDislikeDialog(final TTDislikeDialogAbstract dialog);

    /**
     * The accessors from here down feed values(). getImageMode, getCommentCount, getAppSize,
     * getInteractionType and getDisplayType are boxed to Integer there.
     */
    public abstract int getImageMode();

    public abstract Bitmap getAdLogo();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getExtraText();

    public abstract String getSource();

    public abstract AdImageBridge getIconImage();

    /**
     * getMainImage and getIconImage return AdImageBridge objects published under keys 140001 and
     * 140009; getImageList is published under 140010.
     */
    public abstract AdImageBridge getMainImage();

    public abstract List<AdImageBridge> getImageList();

    public abstract int getCommentCount();

    public abstract int getAppSize();

    public abstract AdExtraBridge getAdExtra();

    /**
     * Returns the metadata bridge object itself. Readers of key 140014 get the
     * AbstractAdMetaBridge, whose own values() carries the metadata keys.
     */
    public abstract AbstractAdMetaBridge getAdMeta();

    public abstract AdDetailBridge getAdDetail();

    public abstract View getAdView();

    public abstract int getInteractionType();

    public abstract int getDisplayType();

    /**
     * Not published in values(); it is reached only through event 140116.
     */
    public abstract com.bytedance.sdk.openadsdk.mediation.manager.api.proto.proxy.MediationNativeManagerProxy getMediationExtra();

    public abstract Map<String, Object> getMediaExtraInfo();

    public abstract void resumeVideo();

    /**
     * Starts from BaseBridge's value set and adds eighteen keys, 140001 to 140018, each mapped to
     * one accessor. For example, 140001 reads getMainImage(), 140014 reads getAdMeta() and 140018
     * reads getExtraText(). Every getter goes back to the abstract method through
     * AbstractNativeAdBridge.this whenever its get() runs.
     */
    private ValueSet buildValues() {
        final TriggerCreator builder = TriggerCreator.from(super.values());
        builder.put(140001, new ValueSet.ValueGetter() {
            public AdImageBridge getValue() {
                return AbstractNativeAdBridge.this.getMainImage();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(140002, new ValueSet.ValueGetter() {
            public Bitmap getValue() {
                return AbstractNativeAdBridge.this.getAdLogo();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(140003, new ValueSet.ValueGetter() {
            public String getValue() {
                return AbstractNativeAdBridge.this.getTitle();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(140004, new ValueSet.ValueGetter() {
            public String getValue() {
                return AbstractNativeAdBridge.this.getDescription();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(140018, new ValueSet.ValueGetter() {
            public String getValue() {
                return AbstractNativeAdBridge.this.getExtraText();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        // The int from getImageMode() is boxed to Integer because ValueGetter.get() returns
        // Object; the same holds for the other int keys.
        builder.put(140005, new ValueSet.ValueGetter() {
            public Integer getValue() {
                return AbstractNativeAdBridge.this.getImageMode();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(140006, new ValueSet.ValueGetter() {
            public Integer getValue() {
                return AbstractNativeAdBridge.this.getInteractionType();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(140007, new ValueSet.ValueGetter() {
            public Integer getValue() {
                return AbstractNativeAdBridge.this.getDisplayType();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(140008, new ValueSet.ValueGetter() {
            public String getValue() {
                return AbstractNativeAdBridge.this.getSource();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(140009, new ValueSet.ValueGetter() {
            public AdImageBridge getValue() {
                return AbstractNativeAdBridge.this.getIconImage();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(140010, new ValueSet.ValueGetter() {
            public List<AdImageBridge> getValue() {
                return AbstractNativeAdBridge.this.getImageList();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(140011, new ValueSet.ValueGetter() {
            public Integer getValue() {
                return AbstractNativeAdBridge.this.getCommentCount();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(140012, new ValueSet.ValueGetter() {
            public Integer getValue() {
                return AbstractNativeAdBridge.this.getAppSize();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(140013, new ValueSet.ValueGetter() {
            public AdExtraBridge getValue() {
                return AbstractNativeAdBridge.this.getAdExtra();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(140014, new ValueSet.ValueGetter() {
            public AbstractAdMetaBridge getValue() {
                return AbstractNativeAdBridge.this.getAdMeta();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(140015, new ValueSet.ValueGetter() {
            public AdDetailBridge getValue() {
                return AbstractNativeAdBridge.this.getAdDetail();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(140016, new ValueSet.ValueGetter() {
            public View getValue() {
                return AbstractNativeAdBridge.this.getAdView();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(140017, new ValueSet.ValueGetter() {
            public Map<String, Object> getValue() {
                return AbstractNativeAdBridge.this.getMediaExtraInfo();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        return builder.build();
    }

    @Override
    public ValueSet values() {
        // Same lazy cache as the other bridges. The first call fetches super.values() and extends
        // it, and later calls return the stored set.
        final ValueSet localValue = this.cachedValues;
        if (localValue != null) {
            return localValue;
        }
        return this.cachedValues = this.buildValues();
    }
}
