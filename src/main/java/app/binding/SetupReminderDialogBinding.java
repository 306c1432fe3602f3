/*
 * Binds the dialog_setup_reminder layout, a LinearLayoutCompat root with one required button.
 * inflate creates the layout detached, optionally adds it to parent, and calls bind. bind either
 * returns a binding holding the button or throws a NullPointerException naming
 * button_setup_reminder.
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

public final class SetupReminderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonSetupReminder;

  private SetupReminderDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonSetupReminder) {
    this.rootView = rootView;
    this.buttonSetupReminder = buttonSetupReminder;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupReminderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached so parent only supplies layout parameters. An attachToParent of true
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_setup_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupReminderDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_setup_reminder;
      MaterialButton buttonSetupReminder = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetupReminder == null) {
        break missingId;
      }

      // Reached only when the button was found. Casting requires the root to be a
      // LinearLayoutCompat, otherwise ClassCastException is thrown.
      return new SetupReminderDialogBinding((LinearLayoutCompat) rootView, buttonSetupReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
