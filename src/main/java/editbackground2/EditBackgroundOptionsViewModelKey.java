/*
 * Supplies the fully qualified class name of the background-options view model.
 */
package editbackground2;

public final class EditBackgroundOptionsViewModelKey {
    public static String className() {
        return "com.norsavan.affirmations.ui.editBackground.items.EditBackgroundOptionsViewModel";
    }
}
