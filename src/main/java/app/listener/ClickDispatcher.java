/*
 * Forwards a view click to a ClickHandler together with the position fixed at construction, so one
 * handler can tell which of many dispatchers fired.
 */
package app.listener;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public ClickDispatcher(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    final ClickHandler handler;
    final int position;

    @Override
    public void onClick(View v) {
        handler._internalCallbackOnClick(position, v);
    }

    public interface ClickHandler {
        void _internalCallbackOnClick(int position, View v);
    }
}
