/*
 * Supplies the view-model key by passing CreateCategoryViewModelRef's class name through
 * ClassNameResolver.
 */
package categories.hilt;

import keys.ViewModelKeyProvider;

import resolver.ClassNameResolver;

public final class CreateCategoryViewModelKey implements ViewModelKeyProvider {
    public static String getViewModelKey() {
        return ClassNameResolver.resolve(CreateCategoryViewModelRef.getViewModelClassName());
    }
}
