/*
 * Lists the three theme choices. Each carries a fixed integer (-1, 1 or 2) that getValue returns.
 */
package app.motivation.model;

public enum ThemeMode {
    SYSTEM_DEFAULT(-1),
    LIGHT(1),
    DARK(2);

    private final int value;

    ThemeMode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
