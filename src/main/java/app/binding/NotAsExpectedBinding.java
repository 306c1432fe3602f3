/*
 * Gives typed access to the fragment_not_as_expected layout: a ScrollView root with a toolbar and
 * three buttons. inflate creates the layout detached, optionally adds it to parent, and delegates
 * to bind. bind finds the three buttons and then the toolbar. It returns a binding only when all
 * four exist and otherwise throws a NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.norsavan.affirmations.R;

public final class NotAsExpectedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonHaventTReceivedAnyIn24;

  @NonNull
  public final MaterialButton buttonIDonTGetNotificationsOnTime;

  @NonNull
  public final MaterialButton buttonIDonTGetTheSameNumberOf;

  @NonNull
  public final MaterialToolbar toolbar;

  private NotAsExpectedBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonHaventTReceivedAnyIn24,
      @NonNull MaterialButton buttonIDonTGetNotificationsOnTime,
      @NonNull MaterialButton buttonIDonTGetTheSameNumberOf,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonHaventTReceivedAnyIn24 = buttonHaventTReceivedAnyIn24;
    this.buttonIDonTGetNotificationsOnTime = buttonIDonTGetNotificationsOnTime;
    this.buttonIDonTGetTheSameNumberOf = buttonIDonTGetTheSameNumberOf;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotAsExpectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets parent supply layout parameters without attaching. An attachToParent
    // of true requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_not_as_expected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotAsExpectedBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labeled block by break skips the constructor and jumps to the error path, with
    // id set to the view that was not found.
    missingId: {
      id = R.id.button_haven_t_received_any_in_last_24;
      MaterialButton buttonHaventTReceivedAnyIn24 = ViewBindings.findChildViewById(rootView, id);
      if (buttonHaventTReceivedAnyIn24 == null) {
        break missingId;
      }

      id = R.id.button_i_don_t_get_notifications_on_time;
      MaterialButton buttonIDonTGetNotificationsOnTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonIDonTGetNotificationsOnTime == null) {
        break missingId;
      }

      // If both this button and the toolbar are missing, only this id is reported, because the
      // toolbar is checked last.
      id = R.id.button_i_don_t_get_the_same_number_of_notifications;
      MaterialButton buttonIDonTGetTheSameNumberOf = ViewBindings.findChildViewById(rootView, id);
      if (buttonIDonTGetTheSameNumberOf == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ScrollView cast fails with ClassCastException if bind is handed a root of another
      // type.
      return new NotAsExpectedBinding((ScrollView) rootView, buttonHaventTReceivedAnyIn24,
          buttonIDonTGetNotificationsOnTime, buttonIDonTGetTheSameNumberOf, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
