/*
 * Holds the ConstraintLayout root of R.layout.fragment_exit and six typed views under it: three
 * buttons, a card, an image and a title text. inflate builds the tree and passes it to bind, or
 * callers pass an existing tree to bind directly. bind looks up every child once and either
 * returns a complete instance or throws, so no public field is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * The child fields are public and final, while the root stays private and is reached through
 * getRoot, which narrows the return type to ConstraintLayout.
 */
public final class FragmentExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAddYourQuote;

  @NonNull
  public final MaterialButton buttonNo;

  @NonNull
  public final MaterialButton buttonYes;

  @NonNull
  public final MaterialCardView cardViewRecommended;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialTextView textViewTitle;

  private FragmentExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAddYourQuote, @NonNull MaterialButton buttonNo,
      @NonNull MaterialButton buttonYes, @NonNull MaterialCardView cardViewRecommended,
      @NonNull AppCompatImageView imageView, @NonNull MaterialTextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAddYourQuote = buttonAddYourQuote;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.cardViewRecommended = cardViewRecommended;
    this.imageView = imageView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExitBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the inflated root, because inflate with attach set
    // to true returns the parent instead. The parent still supplies layout params from the root's
    // layout attributes, and attachToParent set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the throw below.
    int id;
    // A break leaves this labelled block with id still holding the lookup that failed, skipping
    // the return and landing on the throw. The ids are tried in the written order, so if both
    // button_no and image_view are absent, the message names button_no.
    missingId: {
      id = R.id.button_add_your_quote;
      MaterialButton buttonAddYourQuote = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddYourQuote == null) {
        break missingId;
      }

      id = R.id.button_no;
      MaterialButton buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.button_yes;
      MaterialButton buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.card_view_recommended;
      MaterialCardView cardViewRecommended = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRecommended == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentExitBinding((ConstraintLayout) rootView, buttonAddYourQuote, buttonNo,
          buttonYes, cardViewRecommended, imageView, textViewTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
