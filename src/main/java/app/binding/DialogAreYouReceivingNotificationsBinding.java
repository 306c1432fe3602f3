/*
 * Binds the dialog layout that holds a yes button and a no button to typed fields, so callers can
 * reach both buttons without looking them up themselves. inflate builds the view tree and passes
 * its root to bind. bind checks that each button exists under that root, then wraps the root and
 * the buttons in one holder whose fields never change. bind can also be called on its own for a
 * view tree that is already inflated.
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

public final class DialogAreYouReceivingNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final MaterialButton buttonNo;

  @NonNull
  public final MaterialButton buttonYes;

  private DialogAreYouReceivingNotificationsBinding(@NonNull LinearLayoutCompat root,
      @NonNull MaterialButton buttonNo, @NonNull MaterialButton buttonYes) {
    this.root = root;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static DialogAreYouReceivingNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the inflater returns the layout's own root rather
    // than the parent. A given parent only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_are_you_receiving_notifications, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAreYouReceivingNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_no;
      MaterialButton buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.button_yes;
      MaterialButton buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat. A tree with another root type
      // fails here with a ClassCastException, not with the missing-view error.
      return new DialogAreYouReceivingNotificationsBinding((LinearLayoutCompat) rootView, buttonNo,
          buttonYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
