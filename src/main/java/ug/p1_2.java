package ug;

import kotlinx.coroutines.GlobalScope;

/**
 * kotlinx.coroutines.GlobalScope under its short name: n = the scope.
 */
public final class p1_2 {
    public static final GlobalScope n = GlobalScope.INSTANCE;

    private p1_2() {
    }
}
