/*
 * Supplies, as a constant string, the fully qualified class name of the edit-background text
 * colour view model.
 */
package zenvavan;

public final class EditBackgroundTextColorNames {
    public static String viewModelClassName() {
        return "com.norsavan.affirmations.ui.editBackground.items.editColor.EditBackgroundTextColorViewModel";
    }
}
