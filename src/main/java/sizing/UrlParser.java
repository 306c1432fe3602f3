package sizing;

import coil.size.Scale;

/**
 * Coil's scale modes (coil.size.Scale) under another name.
 */
public final class UrlParser {
    public static final Scale FIT = Scale.FIT;

    private UrlParser() {
    }
}
