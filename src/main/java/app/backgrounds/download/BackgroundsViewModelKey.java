/*
 * Supplies the fully qualified name of a backgrounds view model class as plain text.
 */
package app.backgrounds.download;

public final class BackgroundsViewModelKey {
    public static String getViewModelClassName() {
        return "com.norsavan.affirmations.ui.backgrounds.select.BackgroundsViewModel";
    }
}
