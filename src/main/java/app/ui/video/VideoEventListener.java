package app.ui.video;

import android.content.Context;

import app.container.EventFrameLayout;

import com.bytedance.adsdk.ugeno.container.ChildContainer;

public abstract class VideoEventListener extends ChildContainer<EventFrameLayout> {
    public VideoEventListener(Context context) {
        super(context);
    }


    /**
     * name must be non-null, because a switch on a null string throws. The five video event names
     * also go to setVideoEvent(name, value) after the superclass handling; other names get only
     * the superclass handling.
     */
    @Override
    public void setAttribute(String name, String value) {
        super.setAttribute(name, value);
        switch (name) {
            case "onVideoProgress":
            case "onVideoFinish":
            case "onVideoPlay":
            case "onVideoResume":
            case "onVideoPause":
                setVideoEvent(name, value);
                break;
            default:
                break;
        }
    }

    @Override
    public void applyAttributes() {
        super.applyAttributes();
    }
}
