/*
 * Builds the battery optimization view model's key by resolving its class name from
 * BatteryOptimizationViewModelName through ClassNameResolver.resolve.
 */
package app.di.troubleshooting;

import classkeys.ClassNameResolver;

import keyproviders.ViewModelKeyProvider;

public final class BatteryOptimizationViewModelKeyProvider implements ViewModelKeyProvider { // app.di.troubleshooting.BatteryOptimizationViewModelKeyProvider
    public static String getViewModelKey() {
        return ClassNameResolver.resolve(BatteryOptimizationViewModelName.getClassName());
    }
}
