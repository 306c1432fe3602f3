/*
 * Binds a list-item card layout to typed fields. It has the same six children as
 * ListItemBackgroundDefaultBinding, plus a nested action card and an action icon. inflate builds
 * the card detached, attaches it when asked, and hands it to bind. bind resolves all eight
 * children in a fixed order, throwing on the first one that is absent. The returned holder keeps
 * the root and children for the life of the binding.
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

public final class ListItemBackgroundRandomBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  /**
   * This is a second MaterialCardView, separate from the root and found by its own id. The root is
   * held only in the private field returned by getRoot.
   */
  @NonNull
  public final MaterialCardView cardViewBackgroundAction;

  /**
   * The action icon is required just like the action card. Removing either one from the layout
   * makes bind throw.
   */
  @NonNull
  public final AppCompatImageView imageViewActionIcon;

  @NonNull
  public final ShapeableImageView imageViewBottomLeft;

  @NonNull
  public final ShapeableImageView imageViewBottomRight;

  @NonNull
  public final AppCompatImageView imageViewSelected;

  @NonNull
  public final ShapeableImageView imageViewTopLeft;

  @NonNull
  public final ShapeableImageView imageViewTopRight;

  @NonNull
  public final MaterialTextView textViewTitle;

  private ListItemBackgroundRandomBinding(@NonNull MaterialCardView root,
      @NonNull MaterialCardView cardViewBackgroundAction,
      @NonNull AppCompatImageView imageViewActionIcon,
      @NonNull ShapeableImageView imageViewBottomLeft,
      @NonNull ShapeableImageView imageViewBottomRight,
      @NonNull AppCompatImageView imageViewSelected, @NonNull ShapeableImageView imageViewTopLeft,
      @NonNull ShapeableImageView imageViewTopRight, @NonNull MaterialTextView textViewTitle) {
    this.root = root;
    this.cardViewBackgroundAction = cardViewBackgroundAction;
    this.imageViewActionIcon = imageViewActionIcon;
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
  public static ListItemBackgroundRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the returned view is the card root and not the parent. The
    // parent, if any, only decides the layout parameters.
    View root = inflater.inflate(R.layout.list_item_background_random, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView runs on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBackgroundRandomBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The action card and icon are checked before the six shared views. So if the action icon
      // and the title were both absent, the error would name image_view_action_icon, never
      // text_view_title.
      id = R.id.card_view_background_action;
      MaterialCardView cardViewBackgroundAction = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBackgroundAction == null) {
        break missingId;
      }

      id = R.id.image_view_action_icon;
      AppCompatImageView imageViewActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewActionIcon == null) {
        break missingId;
      }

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

      // All eight lookups succeeded by this point. The cast requires a MaterialCardView root and
      // throws ClassCastException for any other type.
      return new ListItemBackgroundRandomBinding((MaterialCardView) rootView,
          cardViewBackgroundAction, imageViewActionIcon, imageViewBottomLeft, imageViewBottomRight,
          imageViewSelected, imageViewTopLeft, imageViewTopRight, textViewTitle);
    }
    // Reached only after a break. id still holds the value of the lookup that failed, which is
    // turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID:
    // com.norsavan.affirmations:id/image_view_selected".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
