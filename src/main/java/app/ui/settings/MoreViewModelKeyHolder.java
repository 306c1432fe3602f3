package app.ui.settings;

public final class MoreViewModelKeyHolder implements bg.a_2 {
    /**
     * The key is recomputed from className() on each call.
     */
    public static String keyName() {
        return nf.d_2.d(MoreViewModelKey.className());
    }
}
