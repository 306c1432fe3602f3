package setwallpaper;

public final class SetWallpaperViewModelName {
  /** Returns the original ViewModel class name. */
  public static String viewModelClassName() {
    // Must equal the ViewModel's fully qualified name, since it serves as its key.
    return "com.norsavan.affirmations.ui.share.dialog.SetWallpaperViewModel";
  }
}
