/*
 * Wraps item_widget_settings_item, whose root is itself a MaterialButton, so the binding holds
 * only that root and performs no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.norsavan.affirmations.R;

public final class WidgetSettingsItemBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private WidgetSettingsItemBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_widget_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSettingsItemBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test and the MaterialButton cast
    // below, which throws ClassCastException for any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WidgetSettingsItemBinding((MaterialButton) rootView);
  }
}
