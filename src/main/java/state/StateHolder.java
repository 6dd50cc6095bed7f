package state;

import java.util.HashMap;
import java.util.Map;

/**
 * States of one widget tree by name, shared by all of its widgets.
 */
public class StateHolder {
    private final Map<String, ObservableState> states = new HashMap<>();

    public ObservableState get(String key) {
        return states.get(key);
    }

    public void put(String key, ObservableState state) {
        states.put(key, state);
    }
}
