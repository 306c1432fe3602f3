/*
 * Supplies the ViewModel key: the fully qualified wallpaper ViewModel class name, passed through
 * ClassNameResolver.requireNonNull.
 */
package setwallpaper;

import app.di.factory.ViewModelKeyProvider;
import app.di.provision.ClassNameResolver;

public final class SetWallpaperViewModelKey implements ViewModelKeyProvider {
  /** Returns the key of the ViewModel. */
  public static String viewModelKey() {
    String className = SetWallpaperViewModelName.viewModelClassName();
    return ClassNameResolver.requireNonNull(className);
  }
}
