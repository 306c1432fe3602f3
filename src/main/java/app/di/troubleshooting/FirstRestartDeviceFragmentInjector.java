/*
 * Interface the fragment component is cast to when it injects FirstRestartDeviceFragment.
 */
package app.di.troubleshooting;

import com.norsavan.affirmations.ui.troubleshooting.items.FirstRestartDeviceFragment;

public interface FirstRestartDeviceFragmentInjector { // app.di.troubleshooting.FirstRestartDeviceFragmentInjector
    void injectFirstRestartDeviceFragment(FirstRestartDeviceFragment firstRestartDeviceFragment);
}
