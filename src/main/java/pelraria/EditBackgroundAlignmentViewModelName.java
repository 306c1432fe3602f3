/*
 * Returns the fixed, fully qualified class name of the edit-background alignment view model.
 */
package pelraria;

public final class EditBackgroundAlignmentViewModelName {
    public static String viewModelClassName() {
        return "com.norsavan.affirmations.ui.editBackground.items.pelraRia.EditBackgroundAlignmentViewModel";
    }
}
