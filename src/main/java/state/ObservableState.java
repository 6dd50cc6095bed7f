package state;

/**
 * A named value that tells its listeners when it is set.
 */
public interface ObservableState {
    void addListener(StateListener listener);

    void setValue(String key, Object value);

    Object getValue();
}
