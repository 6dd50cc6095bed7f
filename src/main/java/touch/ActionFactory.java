/*
 * Declares a deprecated factory that builds, for a context and a ChildView, a controller that can
 * be started, seeked, stopped and observed through index callbacks.
 */
package touch;

import android.content.Context;

import com.bytedance.adsdk.ugeno.container.ChildView;

@Deprecated
public interface ActionFactory {

    ActionController createAction(Context context, ChildView node);

    interface ActionController {
        void start();

        void seek(float seekTime);

        void addListener(IndexListener listener);

        void stop();
    }

    interface IndexListener {
        void onValue(int index);
    }
}
