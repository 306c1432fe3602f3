package platform;

/**
 * The platform's implementations of Kotlin's runtime helpers (kotlin.internal.PlatformImplementations):
 * on this JVM, suppressed exceptions are recorded with Throwable.addSuppressed.
 */
public final class PlatformSupport {
    public static final Implementations IMPLEMENTATIONS = new Implementations();

    private PlatformSupport() {
    }

    public static final class Implementations {
        Implementations() {
        }

        public void addSuppressed(Throwable cause, Throwable exception) {
            cause.addSuppressed(exception);
        }
    }
}
