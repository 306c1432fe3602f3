/*
 * Returns the fixed, fully qualified class name of the screen-mode view model.
 */
package screenmode;

public final class ScreenModeViewModelName {
    public static String viewModelClassName() {
        return "com.norsavan.affirmations.ui.settings.screen.ScreenModeViewModel";
    }
}
