/*
 * Binds the fragment_edit_background_options layout to twelve public final fields. Its
 * LinearLayoutCompat root holds five option cards (alignment, background, color, font, size), two
 * more card containers, two image views and three text views. inflate builds the layout,
 * optionally attaches it to a parent, then delegates to bind. bind checks the twelve children in a
 * fixed order and stops at the first absent one; only when all exist does it call the private
 * constructor. The fields are therefore never null once an instance exists, and they stay tied to
 * the single view tree passed to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

public final class EditBackgroundOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cardViewAlignment;

  @NonNull
  public final MaterialCardView cardViewBackground;

  @NonNull
  public final MaterialCardView cardViewColor;

  @NonNull
  public final MaterialCardView cardViewFont;

  @NonNull
  public final MaterialCardView cardViewSize;

  @NonNull
  public final MaterialCardView containerItemDefault;

  @NonNull
  public final MaterialCardView containerItemRandom;

  @NonNull
  public final ShapeableImageView imageViewBackground;

  @NonNull
  public final ShapeableImageView imageViewTextColor;

  @NonNull
  public final MaterialTextView textViewFontName;

  @NonNull
  public final MaterialTextView textViewTextAlignment;

  @NonNull
  public final MaterialTextView textViewTextSize;

  /**
   * Private so instances come only from bind, after every argument has been checked for null.
   * Parameters are positional, so the argument order in bind must match this list exactly; seven
   * of them share the type MaterialCardView, and a swap would compile silently.
   */
  private EditBackgroundOptionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cardViewAlignment, @NonNull MaterialCardView cardViewBackground,
      @NonNull MaterialCardView cardViewColor, @NonNull MaterialCardView cardViewFont,
      @NonNull MaterialCardView cardViewSize, @NonNull MaterialCardView containerItemDefault,
      @NonNull MaterialCardView containerItemRandom,
      @NonNull ShapeableImageView imageViewBackground,
      @NonNull ShapeableImageView imageViewTextColor, @NonNull MaterialTextView textViewFontName,
      @NonNull MaterialTextView textViewTextAlignment,
      @NonNull MaterialTextView textViewTextSize) {
    this.rootView = rootView;
    this.cardViewAlignment = cardViewAlignment;
    this.cardViewBackground = cardViewBackground;
    this.cardViewColor = cardViewColor;
    this.cardViewFont = cardViewFont;
    this.cardViewSize = cardViewSize;
    this.containerItemDefault = containerItemDefault;
    this.containerItemRandom = containerItemRandom;
    this.imageViewBackground = imageViewBackground;
    this.imageViewTextColor = imageViewTextColor;
    this.textViewFontName = textViewFontName;
    this.textViewTextAlignment = textViewTextAlignment;
    this.textViewTextSize = textViewTextSize;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBackgroundOptionsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself, so the returned value is
    // the layout root that bind expects; the parent only supplies layout parameters. The explicit
    // addView below then does the attaching when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_background_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditBackgroundOptionsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The order of the lookups decides which missing view is reported: if both
      // card_view_alignment and card_view_size were absent, id would still hold
      // card_view_alignment when the block is left, so only that name appears in the message.
      id = R.id.card_view_alignment;
      MaterialCardView cardViewAlignment = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAlignment == null) {
        break missingId;
      }

      id = R.id.card_view_background;
      MaterialCardView cardViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBackground == null) {
        break missingId;
      }

      id = R.id.card_view_color;
      MaterialCardView cardViewColor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewColor == null) {
        break missingId;
      }

      id = R.id.card_view_font;
      MaterialCardView cardViewFont = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFont == null) {
        break missingId;
      }

      id = R.id.card_view_size;
      MaterialCardView cardViewSize = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSize == null) {
        break missingId;
      }

      id = R.id.container_item_default;
      MaterialCardView containerItemDefault = ViewBindings.findChildViewById(rootView, id);
      if (containerItemDefault == null) {
        break missingId;
      }

      id = R.id.container_item_random;
      MaterialCardView containerItemRandom = ViewBindings.findChildViewById(rootView, id);
      if (containerItemRandom == null) {
        break missingId;
      }

      // Image and text views follow the cards. Their declared types must match the views in the
      // layout, because findChildViewById returns the found view as the requested type, and a
      // mismatch fails with ClassCastException at this assignment.
      id = R.id.image_view_background;
      ShapeableImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.image_view_text_color;
      ShapeableImageView imageViewTextColor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTextColor == null) {
        break missingId;
      }

      id = R.id.text_view_font_name;
      MaterialTextView textViewFontName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFontName == null) {
        break missingId;
      }

      id = R.id.text_view_text_alignment;
      MaterialTextView textViewTextAlignment = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextAlignment == null) {
        break missingId;
      }

      id = R.id.text_view_text_size;
      MaterialTextView textViewTextSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextSize == null) {
        break missingId;
      }

      // Only reachable when all twelve lookups returned non-null views; the root cast assumes the
      // layout's top element is a LinearLayoutCompat.
      return new EditBackgroundOptionsBinding((LinearLayoutCompat) rootView, cardViewAlignment,
          cardViewBackground, cardViewColor, cardViewFont, cardViewSize, containerItemDefault,
          containerItemRandom, imageViewBackground, imageViewTextColor, textViewFontName,
          textViewTextAlignment, textViewTextSize);
    }
    // Every break lands here with id holding the ID of the view just found missing.
    // getResourceName expands it to the package:type/entry form, and the failure is raised as a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
