/*
 * Declares the single entry point that injects dependencies into a SecondRestartDeviceFragment.
 */
package app.di.troubleshooting;

import com.norsavan.affirmations.ui.troubleshooting.items.SecondRestartDeviceFragment;

public interface SecondRestartDeviceInjector {
    void inject(SecondRestartDeviceFragment fragment);
}
