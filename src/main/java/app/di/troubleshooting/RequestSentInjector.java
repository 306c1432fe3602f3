/*
 * Declares the single entry point that injects dependencies into a RequestSentFragment.
 */
package app.di.troubleshooting;

import com.norsavan.affirmations.ui.troubleshooting.items.RequestSentFragment;

public interface RequestSentInjector {
    void inject(RequestSentFragment fragment);
}
