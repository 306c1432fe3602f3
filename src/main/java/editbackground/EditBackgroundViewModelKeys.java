/*
 * Builds the view model key by passing EditBackgroundViewModelName's class name through
 * ClassNameResolver.
 */
package editbackground;

import inject.ViewModelKeyProvider;

import checks.ClassNameResolver;

public final class EditBackgroundViewModelKeys implements ViewModelKeyProvider {
  public static String getViewModelKey() {
    return ClassNameResolver.resolve(EditBackgroundViewModelName.getClassName());
  }
}
