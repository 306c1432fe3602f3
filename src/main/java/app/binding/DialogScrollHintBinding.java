/*
 * Binds the dialog_scroll_hint layout, whose root must be a LinearLayoutCompat, to typed fields
 * for an animation view, a button and a checkbox. inflate creates the tree and delegates to bind,
 * which resolves the three children in order and throws on the first absent one, so a returned
 * binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.norsavan.affirmations.R;

public final class DialogScrollHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton buttonGotIt;

  @NonNull
  public final MaterialCheckBox checkBoxNotShowAgain;

  private DialogScrollHintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton buttonGotIt,
      @NonNull MaterialCheckBox checkBoxNotShowAgain) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.buttonGotIt = buttonGotIt;
    this.checkBoxNotShowAgain = checkBoxNotShowAgain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here; a caller with no parent passes null and false.
   */
  @NonNull
  public static DialogScrollHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent; attaching, when
    // asked for, is done by hand below.
    View root = inflater.inflate(R.layout.dialog_scroll_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScrollHintBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.button_got_it;
      MaterialButton buttonGotIt = ViewBindings.findChildViewById(rootView, id);
      if (buttonGotIt == null) {
        break missingId;
      }

      id = R.id.check_box_not_show_again;
      MaterialCheckBox checkBoxNotShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxNotShowAgain == null) {
        break missingId;
      }

      // Reached only once all three lookups have succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayoutCompat.
      return new DialogScrollHintBinding((LinearLayoutCompat) rootView, animationView, buttonGotIt,
          checkBoxNotShowAgain);
    }
    // For example, a layout lacking check_box_not_show_again leaves id at that resource after the
    // first two lookups pass, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
