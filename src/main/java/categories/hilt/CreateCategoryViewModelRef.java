/*
 * Holds the fully qualified create-category view-model class name as a plain string.
 */
package categories.hilt;

public final class CreateCategoryViewModelRef {
    public static String getViewModelClassName() {
        return "com.norsavan.affirmations.ui.categories.dialog.createCategory.CreateCategoryViewModel";
    }
}
