/*
 * Mutable holder of one ad request, filled by callers through setters and read by the loaders. Of
 * its fields, the shown loaders consume only platform: HQBaseAdLoader passes it to
 * HQAdPlatform.fromCode to pick the platform impl.
 */
package com.teldavia.libad.common.model;

import android.view.ViewGroup;

import java.util.Map;

/**
 * What to load: adId is the platform's ad unit id, adSpaceId the position, id the data id and
 * platform an HQAdPlatform code. The splash* fields, adContainer and adSize apply to splash ads.
 */
public class HQAdParam {
    /**
     * The three ids start as empty strings, so their getters return non-null until a caller sets
     * null.
     */
    private String adId = "";
    private String adSpaceId = "";
    private String id = "";
    /**
     * Defaults to 0, which HQAdPlatform.fromCode maps to csj like any unknown code.
     */
    private int platform;
    /**
     * adContainer, adSize and logParams have no default and stay null until set.
     */
    private ViewGroup adContainer;
    private boolean splashHideSkip;
    /** 毫秒; 0 keeps the ad util's own timeout. */
    private int splashTimeOut;
    private String splashCoverAdId;
    private AdSize adSize;
    private Map<String, String> logParams;

    public String getAdId() { return adId; }
    public void setAdId(String adId) { this.adId = adId; }
    public String getAdSpaceId() { return adSpaceId; }
    public void setAdSpaceId(String adSpaceId) { this.adSpaceId = adSpaceId; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getPlatform() { return platform; }
    public void setPlatform(int platform) { this.platform = platform; }
    public ViewGroup getAdContainer() { return adContainer; }
    public void setAdContainer(ViewGroup adContainer) { this.adContainer = adContainer; }
    public boolean getSplashHideSkip() { return splashHideSkip; }
    public void setSplashHideSkip(boolean splashHideSkip) { this.splashHideSkip = splashHideSkip; }
    public int getSplashTimeOut() { return splashTimeOut; }
    public void setSplashTimeOut(int splashTimeOut) { this.splashTimeOut = splashTimeOut; }
    public String getSplashCoverAdId() { return splashCoverAdId; }
    public void setSplashCoverAdId(String splashCoverAdId) { this.splashCoverAdId = splashCoverAdId; }
    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public Map<String, String> getLogParams() { return logParams; }
    public void setLogParams(Map<String, String> logParams) { this.logParams = logParams; }

    /** Ad size in dp. */
    public static class AdSize {
        /**
         * AdSize is immutable: width and height are fixed at construction.
         */
        private final float width;
        private final float height;

        public AdSize(float width, float height) {
            this.width = width;
            this.height = height;
        }

        public float getWidth() { return width; }
        public float getHeight() { return height; }
    }
}
