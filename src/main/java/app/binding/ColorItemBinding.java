/*
 * Binds one list_item_color row: a FrameLayout root holding a selection image and a SquareView. It
 * uses the same inflate-then-bind path as the other bindings, and throws a NullPointerException
 * that names the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavan.affirmations.R;
import com.norsavan.affirmations.ui.editBackground.items.editColor.SquareView;

public final class ColorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final AppCompatImageView imageViewSelection;

  @NonNull
  public final SquareView squareView;

  private ColorItemBinding(@NonNull FrameLayout rootLayout,
      @NonNull AppCompatImageView imageViewSelection, @NonNull SquareView squareView) {
    this.rootLayout = rootLayout;
    this.imageViewSelection = imageViewSelection;
    this.squareView = squareView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * With attachToParent false, the returned root carries layout params from parent but is not yet
   * its child.
   */
  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // image_view_selection is checked before square_view, so when both are absent the message
    // names image_view_selection.
    missingId: {
      id = R.id.image_view_selection;
      AppCompatImageView imageViewSelection = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelection == null) {
        break missingId;
      }

      id = R.id.square_view;
      SquareView squareView = ViewBindings.findChildViewById(rootView, id);
      if (squareView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ColorItemBinding((FrameLayout) rootView, imageViewSelection, squareView);
    }
    // Maps id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
