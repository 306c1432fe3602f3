/*
 * Supplies the fully qualified class name of the text-size editing view model as a plain string.
 */
package app.hilt.editbackground;

public final class EditBackgroundTextSizeViewModelKey {
    public static String getViewModelClassName() {
        return "com.norsavan.affirmations.ui.editBackground.items.editTextSize.EditBackgroundTextSizeViewModel";
    }
}
