/*
 * Builds the restart-device view model key by passing that view model's class name string to
 * ClassNameResolver.resolve.
 */
package app.di.troubleshooting;

import providers.ViewModelKeyProvider;

import naming.ClassNameResolver;

public final class RestartDeviceViewModelKeyProvider implements ViewModelKeyProvider {

    public static String getKey() {
        return ClassNameResolver.resolve(
                RestartDeviceViewModelName.getClassName());
    }
}
