/*
 * Binds one category row layout, list_item_view_category, whose LinearLayoutCompat root holds a
 * ShapeableImageView, three AppCompatImageViews and a name text view. A caller such as a list
 * adapter can either inflate a fresh row with inflate or wrap an already inflated row with bind.
 * Both paths end in the same per-id check, which throws on the first absent child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemViewCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView imageViewCategory;

  @NonNull
  public final AppCompatImageView imageViewDots;

  @NonNull
  public final AppCompatImageView imageViewLocked;

  @NonNull
  public final AppCompatImageView imageViewSelection;

  @NonNull
  public final MaterialTextView textViewName;

  private ListItemViewCategoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView imageViewCategory, @NonNull AppCompatImageView imageViewDots,
      @NonNull AppCompatImageView imageViewLocked,
      @NonNull AppCompatImageView imageViewSelection, @NonNull MaterialTextView textViewName) {
    this.rootView = rootView;
    this.imageViewCategory = imageViewCategory;
    this.imageViewDots = imageViewDots;
    this.imageViewLocked = imageViewLocked;
    this.imageViewSelection = imageViewSelection;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemViewCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while attach is false lets the row pick up the parent's layout params
    // without joining it yet. If attachToParent is true, the manual addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_view_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemViewCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so whichever lookup breaks out leaves its own id
    // behind for the error message after the block.
    missingId: {
      id = R.id.image_view_category;
      ShapeableImageView imageViewCategory =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewCategory == null) {
        break missingId;
      }

      id = R.id.image_view_dots;
      AppCompatImageView imageViewDots =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewDots == null) {
        break missingId;
      }

      id = R.id.image_view_locked;
      AppCompatImageView imageViewLocked =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewLocked == null) {
        break missingId;
      }

      id = R.id.image_view_selection;
      AppCompatImageView imageViewSelection =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelection == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      MaterialTextView textViewName =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The three AppCompatImageView fields differ only by id, so swapping two of their ids in the
      // layout would bind them to the wrong fields without any error. The root cast requires a
      // LinearLayoutCompat at the top.
      return new ListItemViewCategoryBinding((LinearLayoutCompat) rootView, imageViewCategory,
          imageViewDots, imageViewLocked, imageViewSelection, textViewName);
    }
    // The label and this local share the name missingId, which Java allows because labels and
    // variables use separate namespaces. For a row lacking only image_view_locked, the third
    // lookup breaks out and the message reads "Missing required view with ID:
    // <package>:id/image_view_locked".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
