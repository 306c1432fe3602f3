/*
 * Injection hook: BaseBackgroundsFragment casts its component to this type, then calls
 * injectFragment.
 */
package app.backgrounds.download;

import com.norsavan.affirmations.ui.backgrounds.select.BackgroundsFragment;

public interface BackgroundsFragmentEntryPoint {
    void injectFragment(BackgroundsFragment fragment);
}
