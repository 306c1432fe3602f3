/*
 * Wraps one row of the auto_complite_text_view_item_font layout: a ConstraintLayout holding a
 * divider, a check image and a font-name text view. Both inflate overloads end in bind. bind
 * resolves the three children by id in that order and throws a NullPointerException naming the
 * first one absent, so a returned binding always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

public final class FontItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final AppCompatImageView imageViewChecked;

  @NonNull
  public final MaterialTextView textViewFontName;

  private FontItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialDivider divider,
      @NonNull AppCompatImageView imageViewChecked, @NonNull MaterialTextView textViewFontName) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageViewChecked = imageViewChecked;
    this.textViewFontName = textViewFontName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout parameters for the root, so its layout_
    // attributes have no effect until a container assigns its own; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the row detached. When attachToParent is true it is added below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.auto_complite_text_view_item_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that lookup. For example, if divider
    // exists but image_view_checked is missing, the message reports image_view_checked and
    // text_view_font_name is never searched.
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_view_checked;
      AppCompatImageView imageViewChecked = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChecked == null) {
        break missingId;
      }

      id = R.id.text_view_font_name;
      MaterialTextView textViewFontName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFontName == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeed, and the cast requires the root to be
      // a ConstraintLayout.
      return new FontItemBinding((ConstraintLayout) rootView, divider, imageViewChecked,
          textViewFontName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
