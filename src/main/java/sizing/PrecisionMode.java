package sizing;

import coil.size.Precision;

/**
 * Coil's size precisions (coil.size.Precision) under another name.
 */
public final class PrecisionMode {
    public static final Precision EXACT = Precision.EXACT;

    private PrecisionMode() {
    }
}
