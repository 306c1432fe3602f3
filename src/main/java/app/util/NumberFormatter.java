package app.util;

import java.util.Locale;

/**
 * Formats prices for the screen: a number with a fixed count of decimals in the user's locale.
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static String format(float value, int decimals) {
        return String.format(Locale.getDefault(), "%." + decimals + "f", value);
    }
}
