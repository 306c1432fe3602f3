/*
 * Binds a list_item_settings_item row, a LinearLayoutCompat holding an icon and a title button, to
 * two final fields. inflate builds the row and hands it to bind, which requires both children
 * before the private constructor runs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norsavan.affirmations.R;

public final class SettingsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageViewIcon;

  @NonNull
  public final MaterialButton titleButton;

  /**
   * Parameter order (title button before icon) differs from the field declaration order but
   * matches the call in bind. Each argument is assigned to its field by name, so the difference
   * has no effect on which view each field holds.
   */
  private SettingsItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton titleButton, @NonNull AppCompatImageView imageViewIcon) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.titleButton = titleButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Rows are inflated detached so the row root comes back for bind; with attachToParent true the
    // row is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.list_item_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.button_title;
      MaterialButton titleButton = ViewBindings.findChildViewById(rootView, id);
      if (titleButton == null) {
        break missingId;
      }

      id = R.id.image_view_icon;
      AppCompatImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      return new SettingsItemBinding((LinearLayoutCompat) rootView, titleButton, imageViewIcon);
    }
    // The message names button_title if that lookup failed first, otherwise image_view_icon, since
    // button_title is checked before the icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
