/*
 * Declares the single entry point that injects dependencies into a NotAsExpectedFragment.
 */
package app.di.troubleshooting;

import com.norsavan.affirmations.ui.troubleshooting.items.NotAsExpectedFragment;

public interface NotAsExpectedInjector {
    void inject(NotAsExpectedFragment fragment);
}
