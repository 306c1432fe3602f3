/*
 * Binds one list-item layout to typed fields: a card root, four corner images, a selected-state
 * image and a title. inflate inflates the card detached, adds it to the parent only on request,
 * and passes it to bind. bind looks up each of the six children in order and throws on the first
 * one that is absent. Otherwise it returns a holder whose fields stay fixed, so a caller can keep
 * the binding alongside its item view and reuse the references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

public final class ListItemBackgroundDefaultBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  /**
   * The four corner images are separate ShapeableImageView fields. bind requires every one of
   * them.
   */
  @NonNull
  public final ShapeableImageView imageViewBottomLeft;

  @NonNull
  public final ShapeableImageView imageViewBottomRight;

  /**
   * Unlike the corner images, this one is a plain AppCompatImageView, and bind looks it up with
   * that type.
   */
  @NonNull
  public final AppCompatImageView imageViewSelected;

  @NonNull
  public final ShapeableImageView imageViewTopLeft;

  @NonNull
  public final ShapeableImageView imageViewTopRight;

  @NonNull
  public final MaterialTextView textViewTitle;

  private ListItemBackgroundDefaultBinding(@NonNull MaterialCardView root,
      @NonNull ShapeableImageView imageViewBottomLeft,
      @NonNull ShapeableImageView imageViewBottomRight,
      @NonNull AppCompatImageView imageViewSelected, @NonNull ShapeableImageView imageViewTopLeft,
      @NonNull ShapeableImageView imageViewTopRight, @NonNull MaterialTextView textViewTitle) {
    this.root = root;
    this.imageViewBottomLeft = imageViewBottomLeft;
    this.imageViewBottomRight = imageViewBottomRight;
    this.imageViewSelected = imageViewSelected;
    this.imageViewTopLeft = imageViewTopLeft;
    this.imageViewTopRight = imageViewTopRight;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ListItemBackgroundDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the card itself. With a parent given, the card
    // still gets layout parameters suited to that parent.
    View root = inflater.inflate(R.layout.list_item_background_default, parent, false);
    if (attachToParent) {
      // Passing true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBackgroundDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The lookup order is bottom-left, bottom-right, selected, top-left, top-right, title. If
      // top-left and title were both absent, only image_view_top_left would be reported, since the
      // first failure exits the block.
      id = R.id.image_view_bottom_left;
      ShapeableImageView imageViewBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomLeft == null) {
        break missingId;
      }

      id = R.id.image_view_bottom_right;
      ShapeableImageView imageViewBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomRight == null) {
        break missingId;
      }

      id = R.id.image_view_selected;
      AppCompatImageView imageViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelected == null) {
        break missingId;
      }

      id = R.id.image_view_top_left;
      ShapeableImageView imageViewTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTopLeft == null) {
        break missingId;
      }

      id = R.id.image_view_top_right;
      ShapeableImageView imageViewTopRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTopRight == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView. A layout with another root type
      // throws ClassCastException here rather than the missing-view error.
      return new ListItemBackgroundDefaultBinding((MaterialCardView) rootView, imageViewBottomLeft,
          imageViewBottomRight, imageViewSelected, imageViewTopLeft, imageViewTopRight,
          textViewTitle);
    }
    // Only reachable through a break. A successful bind returns from inside the block and never
    // gets here.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full "package:type/entry" form, for example
    // com.norsavan.affirmations:id/text_view_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
