package cg;

import kotlin.KotlinVersion;

/**
 * kotlin.KotlinVersion under its short name: s = CURRENT, the version of the Kotlin library in use.
 */
public final class f_2 {
    public static final KotlinVersion s = KotlinVersion.CURRENT;

    private f_2() {
    }
}
