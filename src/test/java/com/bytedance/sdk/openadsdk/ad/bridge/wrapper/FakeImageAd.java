/*
 * Stands in for an image ad bridge in tests. Each overridden method appends its name and arguments
 * to calls. Each getter returns whatever the test stored in answers under that method's name. A
 * test seeds answers, drives the code under test, and then reads calls in order. Getters with
 * primitive returns fall back to zero when no answer is stored, while object getters fall back to
 * null.
 */
package com.bytedance.sdk.openadsdk.ad.bridge.wrapper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** An image ad as the SDK core would hand it in: answers from a map, records every call. */
public class FakeImageAd extends AbstractImageAdBridge {

    /**
     * Keys are exact method names, and each value must match the getter's return type. For
     * example, storing 5L for getRank makes the (Integer) cast throw ClassCastException when
     * getRank is called, not when the value is stored.
     */
    public final Map<String, Object> answers = new HashMap<>();
    /**
     * Holds one list per call: the method name first, then the arguments in declared order. For
     * example, setImage(bmp, 2) adds ["setImage", bmp, 2], with the int boxed to Integer.
     */
    public final List<List<Object>> calls = new ArrayList<>();

    /**
     * The varargs array is copied into a fresh list, so a call with no arguments, such as dispose,
     * records just its name. A null argument is kept as a null element.
     */
    private void record(String name, Object... args) {
        List<Object> call = new ArrayList<>();
        call.add(name);
        call.addAll(Arrays.asList(args));
        calls.add(call);
    }

    @Override
    public DislikeBridge createInteractionAd(Activity p0) {
        // The call is recorded before the lookup, so it stays logged even if the stored answer has
        // the wrong type and the cast throws. With no answer the method returns null.
        record("createInteractionAd", p0); return (DislikeBridge) answers.get("createInteractionAd");
    }

    @Override
    public DislikeBridge createDislikeAd(TTDislikeDialogAbstract p0) {
        record("createDislikeAd", p0); return (DislikeBridge) answers.get("createDislikeAd");
    }

    @Override
    public void registerNativeClickViews(Activity p0, ViewGroup p1, List<View> p2, List<View> p3, List<View> p4, com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.InteractionListenerProxy p5, com.bytedance.sdk.openadsdk.mediation.ad.api.proto.proxy.MediationViewBinderProxy p6) {
        // All seven arguments are kept in order, including null lists, so a test can check each
        // position.
        record("registerNativeClickViews", p0, p1, p2, p3, p4, p5, p6);
    }

    @Override
    public void bindInteraction(Activity p0, com.bytedance.sdk.openadsdk.interaction.api.proto.proxy.InteractionCallbackProxy p1) {
        record("bindInteraction", p0, p1);
    }

    @Override
    public void registerClickView(ViewGroup p0, View p1, com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.InteractionListenerProxy p2) {
        record("registerClickView", p0, p1, p2);
    }

    @Override
    public void registerClickViews(ViewGroup p0, List<View> p1, List<View> p2, View p3, com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.InteractionListenerProxy p4) {
        record("registerClickViews", p0, p1, p2, p3, p4);
    }

    @Override
    public void registerViews(ViewGroup p0, List<View> p1, List<View> p2, com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.InteractionListenerProxy p3) {
        record("registerViews", p0, p1, p2, p3);
    }

    @Override
    public void registerHighlightViews(ViewGroup p0, List<View> p1, List<View> p2, List<View> p3, View p4, com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.InteractionListenerProxy p5) {
        record("registerHighlightViews", p0, p1, p2, p3, p4, p5);
    }

    @Override
    public void registerAllViews(ViewGroup p0, List<View> p1, List<View> p2, List<View> p3, List<View> p4, View p5, com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.InteractionListenerProxy p6) {
        record("registerAllViews", p0, p1, p2, p3, p4, p5, p6);
    }

    @Override
    public void setAdListener(com.bytedance.sdk.openadsdk.ad.bridge.proxy.AdListenerProxy p0) {
        record("setAdListener", p0);
    }

    @Override
    public void showAd(Activity p0) {
        record("showAd", p0);
    }

    @Override
    public void dispose() {
        // Only records the call: answers and calls are left as they are, so getters still answer
        // after dispose.
        record("dispose");
    }

    @Override
    public void setDislikeListener(com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.DislikeListenerProxy p0) {
        record("setDislikeListener", p0);
    }

    @Override
    public void setNativeCallback(com.bytedance.sdk.openadsdk.nativead.api.proto.proxy.NativeCallbackProxy p0) {
        record("setNativeCallback", p0);
    }

    @Override
    public void setTitle(String p0) {
        record("setTitle", p0);
    }

    @Override
    public void showDislikeDialog(TTDislikeDialogAbstract p0) {
        record("showDislikeDialog", p0);
    }

    @Override
    public int getImageMode() {
        // With no answer the result is 0. A stored value must be an Integer because it is unboxed
        // through that cast.
        record("getImageMode"); Object a = answers.get("getImageMode"); return a == null ? 0 : (Integer) a;
    }

    @Override
    public Bitmap getAdLogo() {
        record("getAdLogo"); return (Bitmap) answers.get("getAdLogo");
    }

    @Override
    public String getTitle() {
        record("getTitle"); return (String) answers.get("getTitle");
    }

    @Override
    public String getDescription() {
        record("getDescription"); return (String) answers.get("getDescription");
    }

    @Override
    public String getExtraText() {
        record("getExtraText"); return (String) answers.get("getExtraText");
    }

    @Override
    public String getSource() {
        record("getSource"); return (String) answers.get("getSource");
    }

    @Override
    public AdImageBridge getIconImage() {
        record("getIconImage"); return (AdImageBridge) answers.get("getIconImage");
    }

    @Override
    public AdImageBridge getMainImage() {
        record("getMainImage"); return (AdImageBridge) answers.get("getMainImage");
    }

    @Override
    public List<AdImageBridge> getImageList() {
        // This cast is unchecked, so the element types of a stored list are only checked when a
        // caller reads the elements.
        record("getImageList"); return (List<AdImageBridge>) answers.get("getImageList");
    }

    @Override
    public int getCommentCount() {
        record("getCommentCount"); Object a = answers.get("getCommentCount"); return a == null ? 0 : (Integer) a;
    }

    @Override
    public int getAppSize() {
        record("getAppSize"); Object a = answers.get("getAppSize"); return a == null ? 0 : (Integer) a;
    }

    @Override
    public AdExtraBridge getAdExtra() {
        record("getAdExtra"); return (AdExtraBridge) answers.get("getAdExtra");
    }

    @Override
    public AbstractAdMetaBridge getAdMeta() {
        record("getAdMeta"); return (AbstractAdMetaBridge) answers.get("getAdMeta");
    }

    @Override
    public AdDetailBridge getAdDetail() {
        record("getAdDetail"); return (AdDetailBridge) answers.get("getAdDetail");
    }

    @Override
    public View getAdView() {
        record("getAdView"); return (View) answers.get("getAdView");
    }

    @Override
    public int getInteractionType() {
        record("getInteractionType"); Object a = answers.get("getInteractionType"); return a == null ? 0 : (Integer) a;
    }

    @Override
    public int getDisplayType() {
        record("getDisplayType"); Object a = answers.get("getDisplayType"); return a == null ? 0 : (Integer) a;
    }

    @Override
    public com.bytedance.sdk.openadsdk.mediation.manager.api.proto.proxy.MediationNativeManagerProxy getMediationExtra() {
        record("getMediationExtra"); return (com.bytedance.sdk.openadsdk.mediation.manager.api.proto.proxy.MediationNativeManagerProxy) answers.get("getMediationExtra");
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        record("getMediaExtraInfo"); return (Map<String, Object>) answers.get("getMediaExtraInfo");
    }

    @Override
    public void resumeVideo() {
        record("resumeVideo");
    }

    @Override
    public void setBidListener(com.bytedance.sdk.openadsdk.bidding.api.proto.proxy.BidListenerProxy p0) {
        record("setBidListener", p0);
    }

    @Override
    public void setBiddingAdListener(com.bytedance.sdk.openadsdk.bidding.api.proto.proxy.BiddingAdListenerProxy p0) {
        record("setBiddingAdListener", p0);
    }

    @Override
    public com.bytedance.sdk.openadsdk.bidding.api.proto.model.BidStrategy getStrategy() {
        record("getStrategy"); return (com.bytedance.sdk.openadsdk.bidding.api.proto.model.BidStrategy) answers.get("getStrategy");
    }

    @Override
    public double getBidPrice() {
        // Needs a Double answer: storing the Integer 5 throws ClassCastException here. With no
        // answer the result is 0d.
        record("getBidPrice"); Object a = answers.get("getBidPrice"); return a == null ? 0d : (Double) a;
    }

    @Override
    public int getRank() {
        record("getRank"); Object a = answers.get("getRank"); return a == null ? 0 : (Integer) a;
    }

    @Override
    public int getMaxCount() {
        record("getMaxCount"); Object a = answers.get("getMaxCount"); return a == null ? 0 : (Integer) a;
    }

    @Override
    public void setImage(Bitmap p0, int p1) {
        // The int argument is recorded boxed as an Integer, so a test compares it against an
        // Integer, such as 2.
        record("setImage", p0, p1);
    }

    @Override
    public void setImageListener(com.bytedance.sdk.openadsdk.imagead.api.proto.proxy.ImageListenerProxy p0) {
        record("setImageListener", p0);
    }

    @Override
    public void setMuted(boolean p0) {
        // The flag is recorded as a Boolean.
        record("setMuted", p0);
    }
}
