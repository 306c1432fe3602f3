/*
 * Supplies the fully qualified class name of the settings screen's view model.
 */
package app.ui.settings;

public final class MoreViewModelKey {
    public static String className() {
        return "com.norsavan.affirmations.ui.settings.MoreViewModel";
    }
}
