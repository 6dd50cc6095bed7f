package touch;

import android.content.Context;

import com.bytedance.adsdk.ugeno.container.OooO0o_2;

@Deprecated
public interface ActionFactory {

    ActionController createAction(Context context, OooO0o_2 node);

    /**
     * Drives one action: start, seek to a time, stop, and report index changes to listeners.
     */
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
