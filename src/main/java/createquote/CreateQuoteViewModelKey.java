/*
 * Supplies the ViewModel key: the fully qualified quote creation ViewModel class name, passed
 * through ClassNameResolver.requireNonNull.
 */
package createquote;

import app.di.factory.ViewModelKeyProvider;
import app.di.provision.ClassNameResolver;

public final class CreateQuoteViewModelKey implements ViewModelKeyProvider {
  /** Returns the key of the ViewModel. */
  public static String viewModelKey() {
    String className = CreateQuoteViewModelName.viewModelClassName();
    return ClassNameResolver.requireNonNull(className);
  }
}
