package app.diagnostics;

public final class DebugInfo {
    // Returns null when the referenced class is missing at runtime.
    public static String describeState() {
        // Only a missing class is caught; a null field still throws.
        try {
            return cg.f_2.s.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
