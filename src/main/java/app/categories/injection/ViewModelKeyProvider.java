/*
 * Supplies the categories view-model key by passing its class name through
 * ClassNameResolver.resolve.
 */
package app.categories.injection;

import app.util.names.ClassNameResolver;

public final class ViewModelKeyProvider implements app.viewmodel.ViewModelKeyProvider {
    public static String getViewModelKey() {
        return ClassNameResolver.resolve(CategoriesViewModelName.getViewModelClassName());
    }
}
