/*
 * Static provider returning the select-category view model's fully qualified class name through
 * ClassNameResolver.resolve.
 */
package sc;

import inject.ViewModelKeyProvider;

import checks.ClassNameResolver;

public final class SelectCategoryViewModelNameProvider implements ViewModelKeyProvider {
   public static String provideClassName() {
      return ClassNameResolver.resolve(SelectCategoryViewModelNames.className());
   }
}
