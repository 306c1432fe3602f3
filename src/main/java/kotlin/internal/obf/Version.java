/*
 * Wraps kotlin.KotlinVersion, whose toString gives the dotted form, for example 1.9.0.
 */
package kotlin.internal.obf;

/**
 * A version number major.minor.patch, held as kotlin.KotlinVersion.
 */
final class Version {
    private final kotlin.KotlinVersion version;

    /**
     * KotlinVersion rejects any part outside 0..255.
     */
    Version(int major, int minor, int patch) {
        this.version = new kotlin.KotlinVersion(major, minor, patch);
    }

    @Override
    public String toString() {
        return version.toString();
    }
}
