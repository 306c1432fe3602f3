package sh;

import timber.log.Timber;

/**
 * timber.log.Timber under its short name: a = the Forest, the logger every call goes through.
 */
public final class a_2 {
    public static final Forest a = new Forest();

    private a_2() {
    }

    /** Timber's Forest under its short names: a, d and c, n, b log at debug, error and warn level. */
    public static final class Forest {
        Forest() {
        }

        public void a(String message) {
            Timber.d(message);
        }

        public void b(Throwable t) {
            Timber.e(t);
        }

        public void c(String message) {
            Timber.e(message);
        }

        public void d(Throwable t) {
            Timber.d(t);
        }

        public void n(String message) {
            Timber.w(message);
        }
    }
}
