// Stand-in for GroMore's per-request settings (MediationAdSlot and its Builder).
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationAdSlot {
    private final boolean splashShakeButton;
    private final boolean muted;
    private final float volume;
    private final MediationSplashRequestInfo splashRequestInfo;

    private MediationAdSlot(Builder b) {
        splashShakeButton = b.splashShakeButton;
        muted = b.muted;
        volume = b.volume;
        splashRequestInfo = b.splashRequestInfo;
    }

    public MediationSplashRequestInfo getMediationSplashRequestInfo() {
        return splashRequestInfo;
    }

    public static final class Builder {
        private boolean splashShakeButton;
        private boolean muted;
        private float volume = 1F;
        private MediationSplashRequestInfo splashRequestInfo;

        public Builder setSplashShakeButton(boolean enable) {
            this.splashShakeButton = enable;
            return this;
        }

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            this.volume = volume;
            return this;
        }

        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            this.splashRequestInfo = info;
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(this);
        }
    }
}
