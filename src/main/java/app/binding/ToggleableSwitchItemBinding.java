/*
 * Binds a list_item_toggleable_switch_item row, a LinearLayoutCompat with an icon and a
 * SwitchMaterial, to two final fields. inflate creates the row and passes it to bind, which
 * confirms both children before the private constructor builds the binding.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norsavan.affirmations.R;

public final class ToggleableSwitchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageViewIcon;

  @NonNull
  public final SwitchMaterial switchTitle;

  private ToggleableSwitchItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageViewIcon, @NonNull SwitchMaterial switchTitle) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.switchTitle = switchTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleableSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the row root itself is returned for bind. It joins parent
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_toggleable_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleableSwitchItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.image_view_icon;
      AppCompatImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.switch_title;
      SwitchMaterial switchTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchTitle == null) {
        break missingId;
      }

      // Reached only after both views are found; the root must be a LinearLayoutCompat or the cast
      // throws ClassCastException.
      return new ToggleableSwitchItemBinding((LinearLayoutCompat) rootView, imageViewIcon,
          switchTitle);
    }
    // id holds image_view_icon or switch_title, whichever lookup failed first, and getResourceName
    // gives its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
