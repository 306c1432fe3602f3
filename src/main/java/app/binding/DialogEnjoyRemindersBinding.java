/*
 * Ties the dialog_enjoy_reminders layout to a typed holder whose only exposed child is the
 * buttonGotIt MaterialButton. inflate builds the view tree and then calls bind, so both ways of
 * getting an instance pass the same check that the button exists under a LinearLayoutCompat root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.norsavan.affirmations.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogEnjoyRemindersBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonGotIt;

  private DialogEnjoyRemindersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonGotIt) {
    this.rootView = rootView;
    this.buttonGotIt = buttonGotIt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnjoyRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can take layout params from it
    // without adding the view. Attaching is done by hand just after, so an attachToParent of true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_enjoy_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnjoyRemindersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_got_it;
      MaterialButton buttonGotIt = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonGotIt == null) {
        break missingId;
      }

      // The root itself is cast here. A root that is not a LinearLayoutCompat fails with
      // ClassCastException rather than the missing-view error.
      return new DialogEnjoyRemindersBinding((LinearLayoutCompat) rootView, buttonGotIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
