package model;

/**
 * A report and its payload; a ResourceSource hands its content on as one payload entry.
 */
public final class Report {
    private Report() {
    }

    public static final class Payload {
        private Payload() {
        }

        public static final class Entry {
        }
    }
}
