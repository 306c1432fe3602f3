/*
 * Inflates the battery optimization layout, whose root is a ScrollView, and binds its two buttons,
 * toolbar and settings wrapper to typed fields. inflate creates the tree and passes the root to
 * bind. bind looks up each child in a fixed order and fails fast on the first one that is absent.
 * The constructor is private, so inflate or bind are the only ways to get a holder, and every
 * field is set and non-null once it exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.norsavan.affirmations.R;

public final class BatteryOptimizationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton batteryOptimizationButton;

  @NonNull
  public final MaterialButton turnOffButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayoutCompat wrapperSettings;

  /**
   * Only stores the views that bind has already found and checked; it does no lookups itself.
   */
  private BatteryOptimizationBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton batteryOptimizationButton, @NonNull MaterialButton turnOffButton,
      @NonNull MaterialToolbar toolbar, @NonNull LinearLayoutCompat wrapperSettings) {
    this.rootView = rootView;
    this.batteryOptimizationButton = batteryOptimizationButton;
    this.turnOffButton = turnOffButton;
    this.toolbar = toolbar;
    this.wrapperSettings = wrapperSettings;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryOptimizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the ScrollView root rather than parent, while parent is
    // still used for layout params.
    View root = inflater.inflate(R.layout.fragment_battery_optimization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryOptimizationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in id-name order, not field order. If both buttons are missing, the message
    // names button_click_if_battery_optimization_is_off, because it is checked first.
    missingId: {
      id = R.id.button_click_if_battery_optimization_is_off;
      MaterialButton batteryOptimizationButton = ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimizationButton == null) {
        break missingId;
      }

      id = R.id.button_turn_off_battery_optimization;
      MaterialButton turnOffButton = ViewBindings.findChildViewById(rootView, id);
      if (turnOffButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wrapper_settings;
      LinearLayoutCompat wrapperSettings = ViewBindings.findChildViewById(rootView, id);
      if (wrapperSettings == null) {
        break missingId;
      }

      return new BatteryOptimizationBinding((ScrollView) rootView, batteryOptimizationButton,
          turnOffButton, toolbar, wrapperSettings);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so the
    // failure names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
