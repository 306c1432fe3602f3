package cg;

/**
 * kotlin.ResultKt under its short name: a = createFailure.
 */
public final class o_2 {
    private o_2() {
    }

    public static Object a(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
