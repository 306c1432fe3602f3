/*
 * Returns the fully qualified categories view-model class name as a constant.
 */
package app.categories.injection;

public final class CategoriesViewModelName {
    public static String getViewModelClassName() {
        return "com.norsavan.affirmations.ui.categories.CategoriesViewModel";
    }
}
