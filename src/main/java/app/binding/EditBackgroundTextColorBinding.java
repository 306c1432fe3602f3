/*
 * Holds typed references to the nine child views of the fragment_edit_background_text_color layout
 * under a ConstraintLayout root, so callers read them as fields instead of looking up ids again.
 * inflate creates the view tree and passes it to bind. bind looks up each id in a fixed order
 * inside one labelled block. It either builds the binding with every view found or leaves the
 * block at the first missing id and throws. The constructor is private and bind is its only
 * caller, so every field of an instance is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;
import com.norsavan.affirmations.ui.core.views.ClickableMaterialButton;
import com.norsavan.affirmations.ui.core.views.ClickableMaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditBackgroundTextColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClickableMaterialButton buttonDropdown;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final ClickableMaterialCardView cardViewDropDown;

  @NonNull
  public final ConstraintLayout containerPalette;

  @NonNull
  public final FrameLayout frameLayoutWrapper;

  @NonNull
  public final ShapeableImageView imageViewColor;

  @NonNull
  public final RecyclerView recyclerColorPalette;

  @NonNull
  public final SwitchMaterial switchUniversalColor;

  @NonNull
  public final MaterialTextView textViewTitle;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument
   * it passes in.
   */
  private EditBackgroundTextColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClickableMaterialButton buttonDropdown, @NonNull MaterialButton buttonSave,
      @NonNull ClickableMaterialCardView cardViewDropDown,
      @NonNull ConstraintLayout containerPalette, @NonNull FrameLayout frameLayoutWrapper,
      @NonNull ShapeableImageView imageViewColor, @NonNull RecyclerView recyclerColorPalette,
      @NonNull SwitchMaterial switchUniversalColor, @NonNull MaterialTextView textViewTitle) {
    this.rootView = rootView;
    this.buttonDropdown = buttonDropdown;
    this.buttonSave = buttonSave;
    this.cardViewDropDown = cardViewDropDown;
    this.containerPalette = containerPalette;
    this.frameLayoutWrapper = frameLayoutWrapper;
    this.imageViewColor = imageViewColor;
    this.recyclerColorPalette = recyclerColorPalette;
    this.switchUniversalColor = switchUniversalColor;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBackgroundTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater derive layout params from it without
    // adding the view. The explicit addView that follows needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_background_text_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditBackgroundTextColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the constructor and falls through to the error path with id still holding the
    // id that just failed. The block can only be left by that break or by the return at its end.
    missingId: {
      // Lookups run in this order and stop at the first miss, so only one missing view is reported
      // even if several are absent. A view that exists but has another class fails its cast with
      // ClassCastException instead.
      id = R.id.button_dropdown;
      ClickableMaterialButton buttonDropdown =
          (ClickableMaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonDropdown == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.card_view_drop_down;
      ClickableMaterialCardView cardViewDropDown =
          (ClickableMaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewDropDown == null) {
        break missingId;
      }

      id = R.id.container_palette;
      ConstraintLayout containerPalette =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerPalette == null) {
        break missingId;
      }

      id = R.id.frame_layout_wrapper;
      FrameLayout frameLayoutWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutWrapper == null) {
        break missingId;
      }

      id = R.id.image_view_color;
      ShapeableImageView imageViewColor =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewColor == null) {
        break missingId;
      }

      id = R.id.recycler_color_palette;
      RecyclerView recyclerColorPalette =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerColorPalette == null) {
        break missingId;
      }

      id = R.id.switch_universal_color;
      SwitchMaterial switchUniversalColor =
          (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchUniversalColor == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      MaterialTextView textViewTitle =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The view given to bind must itself be the ConstraintLayout root, because it is cast, not
      // searched for.
      return new EditBackgroundTextColorBinding((ConstraintLayout) rootView, buttonDropdown,
          buttonSave, cardViewDropDown, containerPalette, frameLayoutWrapper, imageViewColor,
          recyclerColorPalette, switchUniversalColor, textViewTitle);
    }
    // getResourceName turns the numeric id back into a package:type/name string. For example, a
    // layout that has button_dropdown but lacks button_save stops at the second lookup and reports
    // "Missing required view with ID: <package>:id/button_save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
