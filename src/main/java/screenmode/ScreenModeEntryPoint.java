/*
 * Declares the component's injection method for ScreenModeFragment.
 */
package screenmode;

import com.norsavan.affirmations.ui.settings.screen.ScreenModeFragment;

public interface ScreenModeEntryPoint {
    void inject(ScreenModeFragment screenModeFragment);
}
