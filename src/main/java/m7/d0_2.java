package m7;

/** The session's static data handed to the native component; its callers read no member of it. */
public final class d0_2 {
}
