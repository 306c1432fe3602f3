/*
 * Interface the fragment component is cast to when it injects BatteryOptimizationFragment.
 */
package app.di.troubleshooting;

import com.norsavan.affirmations.ui.troubleshooting.items.BatteryOptimizationFragment;

public interface BatteryOptimizationFragmentInjector { // app.di.troubleshooting.BatteryOptimizationFragmentInjector
    void injectBatteryOptimizationFragment(BatteryOptimizationFragment batteryOptimizationFragment);
}
