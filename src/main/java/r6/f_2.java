package r6;

/**
 * Play Core's tagged logger under its short name: holds the tag its messages go out under.
 */
public final class f_2 {
    private final String tag;

    public f_2(String tag) {
        this.tag = tag;
    }
}
