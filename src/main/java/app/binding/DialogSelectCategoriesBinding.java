/*
 * Turns the dialog_select_categories layout into two non-null MaterialButton fields and its
 * LinearLayoutCompat root. inflate feeds the inflated root to bind. bind looks up button_close and
 * then button_got_it, and rather than return a partial binding it throws, naming the first one
 * missing.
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

/**
 * View binding for the category selection dialog layout.
 */
public final class DialogSelectCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialButton buttonGotIt;

  private DialogSelectCategoriesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonClose, @NonNull MaterialButton buttonGotIt) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonGotIt = buttonGotIt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the layout's own root; parent, when given,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_select_categories, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCategoriesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.button_close;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_got_it;
      MaterialButton buttonGotIt = ViewBindings.findChildViewById(rootView, id);
      if (buttonGotIt == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new DialogSelectCategoriesBinding((LinearLayoutCompat) rootView, buttonClose,
          buttonGotIt);
    }
    // If both buttons are absent, id still holds button_close, the first one checked, so only that
    // name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
