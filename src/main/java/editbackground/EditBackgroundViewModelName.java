/*
 * Holds the fully qualified class name of the edit-background view model.
 */
package editbackground;

public final class EditBackgroundViewModelName {
  public static String getClassName() {
    return "com.norsavan.affirmations.ui.editBackground.EditBackgroundViewModel";
  }
}
