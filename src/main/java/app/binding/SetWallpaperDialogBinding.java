/*
 * Binds the dialog_set_wallpaper layout: a FrameLayout root with four buttons and a ProgressBar.
 * inflate inflates it without attaching and then runs bind. bind looks up the close,
 * home-and-lock, home and lock buttons and then the progress bar, in that order. The first id that
 * cannot be found is turned into its resource name and thrown in a NullPointerException; otherwise
 * all five views are stored in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norsavan.affirmations.R;

public final class SetWallpaperDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialButton buttonHomeAndLockScreens;

  @NonNull
  public final MaterialButton buttonHomeScreen;

  @NonNull
  public final MaterialButton buttonLockScreen;

  @NonNull
  public final ProgressBar progressBar;

  private SetWallpaperDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonClose, @NonNull MaterialButton buttonHomeAndLockScreens,
      @NonNull MaterialButton buttonHomeScreen, @NonNull MaterialButton buttonLockScreen,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonHomeAndLockScreens = buttonHomeAndLockScreens;
    this.buttonHomeScreen = buttonHomeScreen;
    this.buttonLockScreen = buttonLockScreen;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetWallpaperDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. An attachToParent of true adds the view
    // afterward and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetWallpaperDialogBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control leaves the block with id unchanged. For example, a missing
    // button_home_screen skips the lock-screen and progress-bar lookups and is the one reported by
    // name.
    missingId: {
      id = R.id.button_close;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_home_and_lock_screens;
      MaterialButton buttonHomeAndLockScreens = ViewBindings.findChildViewById(rootView, id);
      if (buttonHomeAndLockScreens == null) {
        break missingId;
      }

      id = R.id.button_home_screen;
      MaterialButton buttonHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonHomeScreen == null) {
        break missingId;
      }

      id = R.id.button_lock_screen;
      MaterialButton buttonLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonLockScreen == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException at this
      // cast.
      return new SetWallpaperDialogBinding((FrameLayout) rootView, buttonClose,
          buttonHomeAndLockScreens, buttonHomeScreen, buttonLockScreen, progressBar);
    }
    // The message is the fixed prefix followed by the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
