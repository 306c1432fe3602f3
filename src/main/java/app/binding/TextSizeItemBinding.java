/*
 * Binds one auto_complite_text_view_item_text_size row: a FrameLayout root with a single text
 * view. Both inflate overloads end in bind, which returns the binding or throws a
 * NullPointerException naming text_view_text_size when that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

public final class TextSizeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView textViewTextSize;

  private TextSizeItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView textViewTextSize) {
    this.rootView = rootView;
    this.textViewTextSize = textViewTextSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextSizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters are created for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextSizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true the view is added below, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.auto_complite_text_view_item_text_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextSizeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_view_text_size;
      MaterialTextView textViewTextSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextSize == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new TextSizeItemBinding((FrameLayout) rootView, textViewTextSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
