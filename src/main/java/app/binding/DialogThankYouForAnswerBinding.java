/*
 * Binds the thank-you dialog layout to a holder exposing its single got-it button. inflate creates
 * and optionally attaches the view tree and then calls bind. bind either finds the button under
 * the root or throws naming its id.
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

import com.google.android.material.button.MaterialButton;
import com.norsavan.affirmations.R;

public final class DialogThankYouForAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final MaterialButton buttonGotIt;

  private DialogThankYouForAnswerBinding(@NonNull LinearLayoutCompat root,
      @NonNull MaterialButton buttonGotIt) {
    this.root = root;
    this.buttonGotIt = buttonGotIt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static DialogThankYouForAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the returned view is the layout root. The
    // optional attach follows separately.
    View root = inflater.inflate(R.layout.dialog_thank_you_for_answer, parent, false);
    if (attachToParent) {
      // This addView needs a non-null parent; a null parent with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThankYouForAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The single lookup means any failure message names button_got_it.
      id = R.id.button_got_it;
      MaterialButton buttonGotIt = ViewBindings.findChildViewById(rootView, id);
      if (buttonGotIt == null) {
        break missingId;
      }

      // The root is assumed to be a LinearLayoutCompat; any other type throws on this cast.
      return new DialogThankYouForAnswerBinding((LinearLayoutCompat) rootView, buttonGotIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
