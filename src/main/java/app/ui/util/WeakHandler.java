/*
 * Handler that passes each message, on the given looper's thread, to a listener it holds only
 * weakly, so the handler does not keep that listener alive.
 */
package app.ui.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

    private final WeakReference<MessageListener> mListener;

    public WeakHandler(Looper looper, MessageListener listener) {
        super(looper);
        mListener = new WeakReference<>(listener);
    }


    public interface MessageListener {
        void onMessage(Message message);
    }


    @Override
    public void handleMessage(Message msg) {
        MessageListener listener = mListener.get();
        // Once the listener has been garbage-collected, messages are dropped without notice.
        if (listener != null && msg != null) {
            listener.onMessage(msg);
        }
    }


}
