/*
 * EditBackgroundFragmentBase casts its component to this to inject the fragment.
 */
package editbackground;

import com.norsavan.affirmations.ui.editBackground.EditBackgroundFragment;

public interface EditBackgroundInjector {
    void injectFragment(EditBackgroundFragment fragment);
}
