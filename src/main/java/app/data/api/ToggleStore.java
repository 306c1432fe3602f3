package app.data.api;

/**
 * Contract for synchronous storage of one int value and one active flag.
 */
public interface ToggleStore {
    void setValue(int value);

    int getValue();

    void setActive(boolean isActive);

    boolean isActive();
}
