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
     * also go to hh(name, value) after the superclass handling; other names get only the
     * superclass handling.
     */
    @Override
    public void aq(String name, String value) {
        super.aq(name, value);
        switch (name) {
            case "onVideoProgress":
            case "onVideoFinish":
            case "onVideoPlay":
            case "onVideoResume":
            case "onVideoPause":
                hh(name, value);
                break;
            default:
                break;
        }
    }

    @Override
    public void hh() {
        super.hh();
    }
}
