package cg;

/**
 * kotlin.LazyThreadSafetyMode under its short name.
 */
public enum l_2 {
    SYNCHRONIZED(kotlin.LazyThreadSafetyMode.SYNCHRONIZED),
    PUBLICATION(kotlin.LazyThreadSafetyMode.PUBLICATION),
    NONE(kotlin.LazyThreadSafetyMode.NONE);

    final kotlin.LazyThreadSafetyMode mode;

    l_2(kotlin.LazyThreadSafetyMode mode) {
        this.mode = mode;
    }
}
