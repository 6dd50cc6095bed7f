package animation;

import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.container.ChildView;

/**
 * Receives a MotionEvent together with an ChildView argument.
 */
public interface TouchHandler {
    void onTouch(ChildView view, MotionEvent event);
}
