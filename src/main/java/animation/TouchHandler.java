package animation;

import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.container.OooO0o_2;

/**
 * Receives a MotionEvent together with an OooO0o_2 argument.
 */
public interface TouchHandler {
    void onTouch(OooO0o_2 view, MotionEvent event);
}
