/*
 * Static provider returning the splash view model's fully qualified class name through
 * ClassNameResolver.resolve.
 */
package ui.splash.base;

import inject.ViewModelKeyProvider;

import checks.ClassNameResolver;

public final class SplashViewModelNameProvider implements ViewModelKeyProvider {
   public static String provideClassName() {
      return ClassNameResolver.resolve(SplashViewModelNames.className());
   }
}
