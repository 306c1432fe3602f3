/*
 * Inflates the request-sent screen, whose root is a ScrollView, and binds its restart and wait
 * buttons and its toolbar. inflate builds the tree and passes the root to bind. bind looks up the
 * three children by id, casts the root and builds the holder. The first missing child ends bind
 * with a NullPointerException naming its id, so a returned holder always has all three views.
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

public final class RequestSentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonRestartTheProcess;

  @NonNull
  public final MaterialButton buttonWaitFor2WorkingDays;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Called only by bind, once every view has been found.
   */
  private RequestSentBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonRestartTheProcess,
      @NonNull MaterialButton buttonWaitFor2WorkingDays, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonRestartTheProcess = buttonRestartTheProcess;
    this.buttonWaitFor2WorkingDays = buttonWaitFor2WorkingDays;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the ScrollView root rather than parent; parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_request_sent, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestSentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups go button_restart_the_process, button_wait_for_2_working_days, toolbar. If both
    // buttons are missing, only the restart button's id is named.
    missingId: {
      id = R.id.button_restart_the_process;
      MaterialButton buttonRestartTheProcess = ViewBindings.findChildViewById(rootView, id);
      if (buttonRestartTheProcess == null) {
        break missingId;
      }

      id = R.id.button_wait_for_2_working_days;
      MaterialButton buttonWaitFor2WorkingDays = ViewBindings.findChildViewById(rootView, id);
      if (buttonWaitFor2WorkingDays == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ScrollView.
      return new RequestSentBinding((ScrollView) rootView, buttonRestartTheProcess,
          buttonWaitFor2WorkingDays, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
