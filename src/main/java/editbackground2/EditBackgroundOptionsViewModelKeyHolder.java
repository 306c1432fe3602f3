package editbackground2;

public final class EditBackgroundOptionsViewModelKeyHolder implements bg.a_2 {
    /**
     * The key is recomputed from className() on each call.
     */
    public static String keyName() {
        return nf.d_2.d(EditBackgroundOptionsViewModelKey.className());
    }
}
