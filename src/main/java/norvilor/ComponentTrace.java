package norvilor;

import android.os.Trace;

/**
 * Trace sections around component creation, handed on to android.os.Trace.
 */
final class ComponentTrace {
    private ComponentTrace() {
    }

    static void begin(String name) {
        Trace.beginSection(name);
    }

    static void end() {
        Trace.endSection();
    }
}
