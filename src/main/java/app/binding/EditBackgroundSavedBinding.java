/*
 * Holds typed references to the dialog_edit_background_saved layout: a LinearLayoutCompat root
 * with a Lottie animation view and a title text view. inflate creates the layout and passes its
 * root to bind. bind confirms both children exist before building the binding through the private
 * constructor, so neither field is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

public final class EditBackgroundSavedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final MaterialTextView textViewTitle;

  private EditBackgroundSavedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull MaterialTextView textViewTitle) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBackgroundSavedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the dialog's layout root; parent, if
    // given, only shapes its layout parameters. The root is added to parent afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_background_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditBackgroundSavedBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new EditBackgroundSavedBinding((LinearLayoutCompat) rootView, lottieAnimationView,
          textViewTitle);
    }
    // id holds whichever of the two lookups failed, so the message names exactly that view rather
    // than a generic failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
