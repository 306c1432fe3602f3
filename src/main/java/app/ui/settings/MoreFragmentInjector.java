/*
 * Injects dependencies into a MoreFragment instance.
 */
package app.ui.settings;

import com.norsavan.affirmations.ui.settings.MoreFragment;

public interface MoreFragmentInjector {
    void injectFragment(MoreFragment moreFragment);
}
