/*
 * Binds the fragment_restart_device_first layout, whose LinearLayoutCompat root must contain a
 * button with id button_click_if_device_restarted and a toolbar. inflate builds the tree and
 * passes the root to bind. bind constructs the binding only when both views are found; otherwise
 * it throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.norsavan.affirmations.R;

public final class RestartDeviceFirstFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonClickIfDeviceRestarted;

  @NonNull
  public final MaterialToolbar toolbar;

  private RestartDeviceFirstFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonClickIfDeviceRestarted, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonClickIfDeviceRestarted = buttonClickIfDeviceRestarted;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The inflater is told not to attach, so it returns the new root rather than the parent. The
   * root is then added by hand when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static RestartDeviceFirstFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_restart_device_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestartDeviceFirstFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The button is looked up before the toolbar, so if both are absent the message names
    // button_click_if_device_restarted.
    missingId: {
      id = R.id.button_click_if_device_restarted;
      MaterialButton buttonClickIfDeviceRestarted = ViewBindings.findChildViewById(rootView, id);
      if (buttonClickIfDeviceRestarted == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Cast only after both lookups pass; a root that is not a LinearLayoutCompat throws
      // ClassCastException here.
      return new RestartDeviceFirstFragmentBinding((LinearLayoutCompat) rootView,
          buttonClickIfDeviceRestarted, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
