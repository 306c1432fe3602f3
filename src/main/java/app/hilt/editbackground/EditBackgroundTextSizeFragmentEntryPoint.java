/*
 * Injection hook that BaseEditBackgroundTextSizeFragment reaches by casting its generated
 * component to this type.
 */
package app.hilt.editbackground;

import com.norsavan.affirmations.ui.editBackground.items.editTextSize.EditBackgroundTextSizeFragment;

public interface EditBackgroundTextSizeFragmentEntryPoint {
    void injectFragment(EditBackgroundTextSizeFragment fragment);
}
