/*
 * Single-value state that calls every registered listener, in registration order, each time
 * setValue runs.
 */
package state;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DefaultState implements ObservableState {
    /**
     * Copy-on-write, so a listener may add listeners during onChanged; the loop keeps iterating
     * the snapshot taken when it started.
     */
    private final List<StateListener> listeners = new CopyOnWriteArrayList<>();
    private Object value;

    @Override
    public void addListener(StateListener listener) {
        // Null and repeated listeners are ignored, so each listener hears one call per set.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void setValue(String key, Object value) {
        // Notifies even when the new value equals the old one.
        this.value = value;
        for (StateListener listener : listeners) {
            listener.onChanged(key);
        }
    }

    @Override
    public Object getValue() {
        return value;
    }
}
