/*
 * Injection entry point for the wallpaper dialog fragment, reached by casting a component.
 */
package setwallpaper;

import com.norsavan.affirmations.ui.share.dialog.SetWallpaperDialogFragment;

public interface SetWallpaperEntryPoint {
  void inject(SetWallpaperDialogFragment fragment);
}
