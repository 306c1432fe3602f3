/*
 * Holds typed references to the views of the fragment_edit_background_alignment layout: a save
 * button, six alignment image views (three horizontal, three vertical) and two title texts.
 * inflate builds the view tree and passes it to bind. bind looks up every required child by ID and
 * either returns a binding or throws, naming the first ID it could not find. Once built, the
 * binding keeps the found views in final fields, so callers read them without further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BackgroundAlignmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final AppCompatImageView imageViewHorizontalCenter;

  @NonNull
  public final AppCompatImageView imageViewHorizontalLeft;

  @NonNull
  public final AppCompatImageView imageViewHorizontalRight;

  @NonNull
  public final AppCompatImageView imageViewVerticalBottom;

  @NonNull
  public final AppCompatImageView imageViewVerticalCenter;

  @NonNull
  public final AppCompatImageView imageViewVerticalTop;

  @NonNull
  public final MaterialTextView textViewTitleHorizontalAlignment;

  @NonNull
  public final MaterialTextView textViewTitleVerticalAlignment;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private BackgroundAlignmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonSave, @NonNull AppCompatImageView imageViewHorizontalCenter,
      @NonNull AppCompatImageView imageViewHorizontalLeft,
      @NonNull AppCompatImageView imageViewHorizontalRight,
      @NonNull AppCompatImageView imageViewVerticalBottom,
      @NonNull AppCompatImageView imageViewVerticalCenter,
      @NonNull AppCompatImageView imageViewVerticalTop,
      @NonNull MaterialTextView textViewTitleHorizontalAlignment,
      @NonNull MaterialTextView textViewTitleVerticalAlignment) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.imageViewHorizontalCenter = imageViewHorizontalCenter;
    this.imageViewHorizontalLeft = imageViewHorizontalLeft;
    this.imageViewHorizontalRight = imageViewHorizontalRight;
    this.imageViewVerticalBottom = imageViewVerticalBottom;
    this.imageViewVerticalCenter = imageViewVerticalCenter;
    this.imageViewVerticalTop = imageViewVerticalTop;
    this.textViewTitleHorizontalAlignment = textViewTitleHorizontalAlignment;
    this.textViewTitleVerticalAlignment = textViewTitleVerticalAlignment;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static BackgroundAlignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for layout parameters without
    // attaching, so attaching happens at most once, through addView below.
    View root = inflater.inflate(R.layout.fragment_edit_background_alignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView in the fixed order shown below. The first ID not found
   * ends the search, so a layout lacking several views reports only the earliest one in this
   * order.
   */
  @NonNull
  public static BackgroundAlignmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // Each lookup is typed by the variable it is assigned to. A view with this ID but of another
      // class makes the assignment throw ClassCastException rather than reaching the missing-ID
      // path.
      id = R.id.image_view_horizontal_center;
      AppCompatImageView imageViewHorizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHorizontalCenter == null) {
        break missingId;
      }

      id = R.id.image_view_horizontal_left;
      AppCompatImageView imageViewHorizontalLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHorizontalLeft == null) {
        break missingId;
      }

      id = R.id.image_view_horizontal_right;
      AppCompatImageView imageViewHorizontalRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHorizontalRight == null) {
        break missingId;
      }

      id = R.id.image_view_vertical_bottom;
      AppCompatImageView imageViewVerticalBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVerticalBottom == null) {
        break missingId;
      }

      id = R.id.image_view_vertical_center;
      AppCompatImageView imageViewVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVerticalCenter == null) {
        break missingId;
      }

      id = R.id.image_view_vertical_top;
      AppCompatImageView imageViewVerticalTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVerticalTop == null) {
        break missingId;
      }

      id = R.id.text_view_title_horizontal_alignment;
      MaterialTextView textViewTitleHorizontalAlignment = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleHorizontalAlignment == null) {
        break missingId;
      }

      id = R.id.text_view_title_vertical_alignment;
      MaterialTextView textViewTitleVerticalAlignment = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleVerticalAlignment == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayoutCompat; otherwise this cast throws
      // ClassCastException even after all children were found.
      return new BackgroundAlignmentBinding((LinearLayoutCompat) rootView, buttonSave,
          imageViewHorizontalCenter, imageViewHorizontalLeft, imageViewHorizontalRight,
          imageViewVerticalBottom, imageViewVerticalCenter, imageViewVerticalTop,
          textViewTitleHorizontalAlignment, textViewTitleVerticalAlignment);
    }
    // Example: if only image_view_vertical_top is absent, the six earlier lookups succeed and id
    // holds that ID at the break. The message then ends with its full name in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name instead of
    // producing a null field, so every field of a returned binding is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
