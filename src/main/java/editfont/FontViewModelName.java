/*
 * Holds the fully qualified class name of the font editing view model.
 */
package editfont;

public final class FontViewModelName {
  public static String viewModelClassName() {
    return "com.norsavan.affirmations.ui.editBackground.items.editFont.EditBackgroundFontViewModel";
  }
}
