/*
 * Binds the list_item_settings_header layout, whose root is itself a MaterialTextView with no
 * child views to look up, so bind only checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

import androidx.viewbinding.ViewBinding;

public final class SettingsHeaderItemBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private SettingsHeaderItemBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_settings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsHeaderItemBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast below unchanged and be stored as the root.
    // Instead, a NullPointerException carrying the parameter name is thrown.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialTextView throws ClassCastException here.
    return new SettingsHeaderItemBinding((MaterialTextView) rootView);
  }
}
