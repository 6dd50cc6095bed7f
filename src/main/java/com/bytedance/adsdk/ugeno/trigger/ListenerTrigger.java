/*
 * Ties a trigger to a named observable state on the host. handle subscribes to the state keyed by
 * triggerName, and every later change notification dispatches the handlers.
 */
package com.bytedance.adsdk.ugeno.trigger;

import android.content.Context;

import state.DefaultState;
import state.ObservableState;
import state.StateHolder;
import state.StateListener;

/**
 * 可监听的数据
 */
public class ListenerTrigger extends BaseTrigger implements StateListener, AutoStartTrigger {

    private ObservableState listenerHandle;

    public ListenerTrigger(Context context) {
        super(context);
    }

    @Override
    public void onChanged(String key) {
        // The changed key is ignored; any notification from a subscribed state dispatches.
        actionListener.dispatch(host, triggerName, config.getHandlers());
    }

    @Override
    public boolean handle(Object... objects) {

        // Subscribes to the state named triggerName, creating a DefaultState when it is absent.
        StateHolder holder = host.getStateHolder();
        if (holder != null) {
            listenerHandle = holder.get(triggerName);
            if (listenerHandle == null) {
                listenerHandle = new DefaultState();
                holder.put(triggerName, listenerHandle);
            }
            listenerHandle.addListener(this);
        }

        // Returns false whether or not a state holder was available; without one no subscription
        // is made.
        return false;
    }
}
