package m7;

/** The session report; its callers name only its config type and read no member of it. */
public final class b0_2 {
    public static final class a_2 {
    }
}
