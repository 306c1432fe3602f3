/*
 * Binds the dialog_share layout: a ConstraintLayout root with eight buttons and a ProgressBar.
 * inflate creates the layout without attaching it and passes it to bind. bind looks up the
 * copy-text, Facebook, Instagram, more, save-image, set-as-wallpaper, Twitter and WhatsApp buttons
 * and then the progress bar, in that order. The first lookup that returns null ends the search,
 * and its resource name goes into a NullPointerException, so a returned binding always has all
 * nine fields filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norsavan.affirmations.R;

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCopyText;

  @NonNull
  public final MaterialButton buttonFacebook;

  @NonNull
  public final MaterialButton buttonInstagram;

  @NonNull
  public final MaterialButton buttonMore;

  @NonNull
  public final MaterialButton buttonSaveImage;

  @NonNull
  public final MaterialButton buttonSetAsWallpaper;

  @NonNull
  public final MaterialButton buttonTwitter;

  @NonNull
  public final MaterialButton buttonWhatsapp;

  @NonNull
  public final ProgressBar progressBar;

  private ShareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCopyText, @NonNull MaterialButton buttonFacebook,
      @NonNull MaterialButton buttonInstagram, @NonNull MaterialButton buttonMore,
      @NonNull MaterialButton buttonSaveImage, @NonNull MaterialButton buttonSetAsWallpaper,
      @NonNull MaterialButton buttonTwitter, @NonNull MaterialButton buttonWhatsapp,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.buttonCopyText = buttonCopyText;
    this.buttonFacebook = buttonFacebook;
    this.buttonInstagram = buttonInstagram;
    this.buttonMore = buttonMore;
    this.buttonSaveImage = buttonSaveImage;
    this.buttonSetAsWallpaper = buttonSetAsWallpaper;
    this.buttonTwitter = buttonTwitter;
    this.buttonWhatsapp = buttonWhatsapp;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so parent affects only layout parameters. The view is
    // attached by addView only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup so the code after the block can report which view failed. With
    // button_facebook and button_twitter both missing, the message names button_facebook, because
    // it is checked second and Twitter seventh.
    missingId: {
      id = R.id.button_copy_text;
      MaterialButton buttonCopyText = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyText == null) {
        break missingId;
      }

      id = R.id.button_facebook;
      MaterialButton buttonFacebook = ViewBindings.findChildViewById(rootView, id);
      if (buttonFacebook == null) {
        break missingId;
      }

      id = R.id.button_instagram;
      MaterialButton buttonInstagram = ViewBindings.findChildViewById(rootView, id);
      if (buttonInstagram == null) {
        break missingId;
      }

      id = R.id.button_more;
      MaterialButton buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.button_save_image;
      MaterialButton buttonSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveImage == null) {
        break missingId;
      }

      id = R.id.button_set_as_wallpaper;
      MaterialButton buttonSetAsWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetAsWallpaper == null) {
        break missingId;
      }

      id = R.id.button_twitter;
      MaterialButton buttonTwitter = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwitter == null) {
        break missingId;
      }

      id = R.id.button_whatsapp;
      MaterialButton buttonWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (buttonWhatsapp == null) {
        break missingId;
      }

      // The progress bar is checked last, so it is reported only when all eight buttons were
      // found.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All nine children exist at this point. The cast still throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ShareDialogBinding((ConstraintLayout) rootView, buttonCopyText, buttonFacebook,
          buttonInstagram, buttonMore, buttonSaveImage, buttonSetAsWallpaper, buttonTwitter,
          buttonWhatsapp, progressBar);
    }
    // Turns the failing numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
