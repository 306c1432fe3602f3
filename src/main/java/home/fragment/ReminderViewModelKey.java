/*
 * Passes the reminder view model's class name from ReminderViewModelName through
 * ClassNameResolver.resolve and returns the result as the key.
 */
package home.fragment;

import classnames.ClassNameResolver;

import keys.ViewModelKeyProvider;

public final class ReminderViewModelKey implements ViewModelKeyProvider {
   public static String getKey() {
      return ClassNameResolver.resolve(ReminderViewModelName.getViewModelClassName());
   }
}
