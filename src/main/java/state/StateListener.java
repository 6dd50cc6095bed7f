package state;

/**
 * Told when an observed state changes; key is the state's name in its StateHolder.
 */
public interface StateListener {
    void onChanged(String key);
}
