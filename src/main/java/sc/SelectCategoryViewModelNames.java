/*
 * Supplies the select-category view model's fully qualified class name as a constant string.
 */
package sc;

public final class SelectCategoryViewModelNames {
   public static String className() {
      return "com.norsavan.affirmations.ui.quote.create.category.SelectCategoryViewModel";
   }
}
