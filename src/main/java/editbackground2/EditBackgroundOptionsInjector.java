/*
 * Injects dependencies into an EditBackgroundOptionsFragment instance.
 */
package editbackground2;

import com.norsavan.affirmations.ui.editBackground.items.EditBackgroundOptionsFragment;

public interface EditBackgroundOptionsInjector {
    void injectFragment(EditBackgroundOptionsFragment editBackgroundOptionsFragment);
}
