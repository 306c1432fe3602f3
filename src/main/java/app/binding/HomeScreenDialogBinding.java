/*
 * Holds the FrameLayout root of R.layout.dialog_home_screen and fourteen typed views under it: two
 * buttons, a card, a content container, background and illustration images, five rating images and
 * three texts. inflate builds the tree and delegates to bind. bind looks each view up by id and
 * returns an instance only when all fourteen exist, otherwise it throws, so callers can use every
 * public field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

/**
 * Instances are made only by bind, through the private constructor, so the fourteen fields are
 * each set once from views that have already been checked for null.
 */
public final class HomeScreenDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final MaterialButton buttonSecondary;

  @NonNull
  public final MaterialCardView cardViewDialog;

  @NonNull
  public final ConstraintLayout containerContent;

  @NonNull
  public final AppCompatImageView imageViewBackground;

  @NonNull
  public final AppCompatImageView imageViewIllustration;

  /**
   * The five rating images are separate fields numbered 1 to 5 rather than an array, so code that
   * treats them as a row has to address each one by its own name.
   */
  @NonNull
  public final AppCompatImageView imageViewRating1;

  @NonNull
  public final AppCompatImageView imageViewRating2;

  @NonNull
  public final AppCompatImageView imageViewRating3;

  @NonNull
  public final AppCompatImageView imageViewRating4;

  @NonNull
  public final AppCompatImageView imageViewRating5;

  @NonNull
  public final MaterialTextView textViewDescription;

  @NonNull
  public final MaterialTextView textViewSubtitle;

  @NonNull
  public final MaterialTextView textViewTitle;

  /**
   * The parameters follow bind's lookup order and are passed by position. Seven of them are
   * AppCompatImageView, so swapping two, such as imageViewRating2 and imageViewRating3, still
   * compiles but wires the wrong view to each field.
   */
  private HomeScreenDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonPrimary, @NonNull MaterialButton buttonSecondary,
      @NonNull MaterialCardView cardViewDialog, @NonNull ConstraintLayout containerContent,
      @NonNull AppCompatImageView imageViewBackground,
      @NonNull AppCompatImageView imageViewIllustration,
      @NonNull AppCompatImageView imageViewRating1,
      @NonNull AppCompatImageView imageViewRating2,
      @NonNull AppCompatImageView imageViewRating3,
      @NonNull AppCompatImageView imageViewRating4,
      @NonNull AppCompatImageView imageViewRating5,
      @NonNull MaterialTextView textViewDescription, @NonNull MaterialTextView textViewSubtitle,
      @NonNull MaterialTextView textViewTitle) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.cardViewDialog = cardViewDialog;
    this.containerContent = containerContent;
    this.imageViewBackground = imageViewBackground;
    this.imageViewIllustration = imageViewIllustration;
    this.imageViewRating1 = imageViewRating1;
    this.imageViewRating2 = imageViewRating2;
    this.imageViewRating3 = imageViewRating3;
    this.imageViewRating4 = imageViewRating4;
    this.imageViewRating5 = imageViewRating5;
    this.textViewDescription = textViewDescription;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the inflated root instead of the parent, while the
    // parent still supplies layout params. The view is then added by hand when attachToParent is
    // true, which needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the throw below.
    int id;
    // A break leaves this block with id set to the lookup that failed, skipping the constructor
    // call and falling through to the throw. The first absent id in the written order is the one
    // reported, so a layout lacking both image_view_rating_4 and text_view_title gets a message
    // that names image_view_rating_4.
    missingId: {
      id = R.id.button_primary;
      // findChildViewById walks the root's direct children and searches each child's subtree, so
      // views nested inside container_content or card_view_dialog are found too. It returns null
      // when no descendant has the id.
      MaterialButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      MaterialButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.card_view_dialog;
      MaterialCardView cardViewDialog = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDialog == null) {
        break missingId;
      }

      id = R.id.container_content;
      ConstraintLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.image_view_background;
      AppCompatImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.image_view_illustration;
      AppCompatImageView imageViewIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIllustration == null) {
        break missingId;
      }

      id = R.id.image_view_rating_1;
      AppCompatImageView imageViewRating1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRating1 == null) {
        break missingId;
      }

      id = R.id.image_view_rating_2;
      AppCompatImageView imageViewRating2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRating2 == null) {
        break missingId;
      }

      id = R.id.image_view_rating_3;
      AppCompatImageView imageViewRating3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRating3 == null) {
        break missingId;
      }

      id = R.id.image_view_rating_4;
      AppCompatImageView imageViewRating4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRating4 == null) {
        break missingId;
      }

      id = R.id.image_view_rating_5;
      AppCompatImageView imageViewRating5 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRating5 == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      MaterialTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_subtitle;
      MaterialTextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a FrameLayout, even
      // after every child has been found.
      return new HomeScreenDialogBinding((FrameLayout) rootView, buttonPrimary, buttonSecondary,
          cardViewDialog, containerContent, imageViewBackground, imageViewIllustration,
          imageViewRating1, imageViewRating2, imageViewRating3, imageViewRating4, imageViewRating5,
          textViewDescription, textViewSubtitle, textViewTitle);
    }
    // The message carries the full resource name of the id that failed, as package, type and
    // entry, rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
