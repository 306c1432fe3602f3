/*
 * Declares the injection method the component provides for EditBackgroundAlignmentFragment.
 */
package pelraria;

import com.norsavan.affirmations.ui.editBackground.items.pelraRia.EditBackgroundAlignmentFragment;

public interface EditBackgroundAlignmentEntryPoint {
    void inject(EditBackgroundAlignmentFragment editBackgroundAlignmentFragment);
}
