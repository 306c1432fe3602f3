/*
 * Binds the fragment_upload_background layout, rooted at a FrameLayout, to a toolbar, an upload
 * image, hint and error texts, and change-photo and save buttons. inflate inflates the layout and
 * passes it to bind. bind finds the six views in field order and builds the holder only when all
 * exist, otherwise it throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

public final class UploadBackgroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonChangePhoto;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final ShapeableImageView imageViewUpload;

  /**
   * textViewError and textViewHint are both MaterialTextView, so if their ids were swapped in bind
   * no error would occur and the two views would be exchanged.
   */
  @NonNull
  public final MaterialTextView textViewError;

  @NonNull
  public final MaterialTextView textViewHint;

  @NonNull
  public final MaterialToolbar toolbar;

  private UploadBackgroundBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonChangePhoto, @NonNull MaterialButton buttonSave,
      @NonNull ShapeableImageView imageViewUpload, @NonNull MaterialTextView textViewError,
      @NonNull MaterialTextView textViewHint, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonChangePhoto = buttonChangePhoto;
    this.buttonSave = buttonSave;
    this.imageViewUpload = imageViewUpload;
    this.textViewError = textViewError;
    this.textViewHint = textViewHint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind sees the root view directly; addView then attaches it
    // only on request.
    View root = inflater.inflate(R.layout.fragment_upload_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadBackgroundBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // Each check sets id before its lookup, so a break leaves id at the one that was not found,
    // for example text_view_error when only that id is missing.
    missingId: {
      id = R.id.button_change_photo;
      MaterialButton buttonChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePhoto == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.image_view_upload;
      ShapeableImageView imageViewUpload = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUpload == null) {
        break missingId;
      }

      id = R.id.text_view_error;
      MaterialTextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.text_view_hint;
      MaterialTextView textViewHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewHint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; getRoot returns it with that type.
      return new UploadBackgroundBinding((FrameLayout) rootView, buttonChangePhoto, buttonSave,
          imageViewUpload, textViewError, textViewHint, toolbar);
    }
    // Reached only from a break; getResourceName turns id into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
