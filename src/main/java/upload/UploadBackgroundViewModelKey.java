package upload;

public final class UploadBackgroundViewModelKey implements bg.a_2 {
    /**
     * Key built from the class name string; renaming the view model changes it.
     */
    public static String viewModelKey() {
        return nf.d_2.d(UploadBackgroundViewModelNames.viewModelClassName());
    }
}
