package socketio;

/**
 * Callback invoked with a variable list of arguments.
 */
public interface Listener {
    /**
     * Args may be empty; implementations receive exactly what the caller passed.
     */
    void call(Object... args);
}
