/*
 * Maps the item_quotes layout, with a FrameLayout root, to ten non-null fields: two buttons, two
 * LinearLayoutCompat containers, a background image, two OutlinedMaterialTextView texts, a
 * category text, a divider and an inner FrameLayout. inflate builds the tree, and bind resolves
 * each child by id in a fixed order. bind throws on the first child missing, so each returned
 * binding is complete.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;
import com.norsavan.affirmations.ui.core.views.OutlinedMaterialTextView;

public final class ItemQuotesBinding implements ViewBinding {
  /**
   * The outer FrameLayout handed to bind; it is a different view from wrapperQuote, which is a
   * FrameLayout found by id beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonFavourite;

  @NonNull
  public final MaterialButton buttonShare;

  @NonNull
  public final LinearLayoutCompat containerAuthor;

  @NonNull
  public final LinearLayoutCompat containerQuote;

  @NonNull
  public final AppCompatImageView imageViewBackground;

  @NonNull
  public final OutlinedMaterialTextView textViewAuthor;

  @NonNull
  public final MaterialTextView textViewCategory;

  @NonNull
  public final OutlinedMaterialTextView textViewQuote;

  @NonNull
  public final MaterialDivider viewDelimiter;

  @NonNull
  public final FrameLayout wrapperQuote;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ItemQuotesBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonFavourite, @NonNull MaterialButton buttonShare,
      @NonNull LinearLayoutCompat containerAuthor, @NonNull LinearLayoutCompat containerQuote,
      @NonNull AppCompatImageView imageViewBackground,
      @NonNull OutlinedMaterialTextView textViewAuthor,
      @NonNull MaterialTextView textViewCategory,
      @NonNull OutlinedMaterialTextView textViewQuote, @NonNull MaterialDivider viewDelimiter,
      @NonNull FrameLayout wrapperQuote) {
    this.rootView = rootView;
    this.buttonFavourite = buttonFavourite;
    this.buttonShare = buttonShare;
    this.containerAuthor = containerAuthor;
    this.containerQuote = containerQuote;
    this.imageViewBackground = imageViewBackground;
    this.textViewAuthor = textViewAuthor;
    this.textViewCategory = textViewCategory;
    this.textViewQuote = textViewQuote;
    this.viewDelimiter = viewDelimiter;
    this.wrapperQuote = wrapperQuote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind needs; true would
    // return parent instead.
    View root = inflater.inflate(R.layout.item_quotes, parent, false);
    if (attachToParent) {
      // The attach is done by hand here; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuotesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.button_favourite;
      MaterialButton buttonFavourite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavourite == null) {
        break missingId;
      }

      id = R.id.button_share;
      MaterialButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      // The two containers are separate lookups; finding container_author says nothing about
      // container_quote.
      id = R.id.container_author;
      LinearLayoutCompat containerAuthor = ViewBindings.findChildViewById(rootView, id);
      if (containerAuthor == null) {
        break missingId;
      }

      id = R.id.container_quote;
      LinearLayoutCompat containerQuote = ViewBindings.findChildViewById(rootView, id);
      if (containerQuote == null) {
        break missingId;
      }

      id = R.id.image_view_background;
      AppCompatImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.text_view_author;
      // The lookup result is assigned to OutlinedMaterialTextView, so a view with this id but of
      // another class fails with ClassCastException rather than being bound.
      OutlinedMaterialTextView textViewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthor == null) {
        break missingId;
      }

      id = R.id.text_view_category;
      MaterialTextView textViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategory == null) {
        break missingId;
      }

      id = R.id.text_view_quote;
      OutlinedMaterialTextView textViewQuote = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuote == null) {
        break missingId;
      }

      id = R.id.view_delimiter;
      MaterialDivider viewDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (viewDelimiter == null) {
        break missingId;
      }

      // Checked last of the ten, so a missing wrapper_quote is reported only after every other
      // view was found.
      id = R.id.wrapper_quote;
      FrameLayout wrapperQuote = ViewBindings.findChildViewById(rootView, id);
      if (wrapperQuote == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout, or this cast throws ClassCastException after all
      // ten lookups have already run.
      return new ItemQuotesBinding((FrameLayout) rootView, buttonFavourite, buttonShare,
          containerAuthor, containerQuote, imageViewBackground, textViewAuthor, textViewCategory,
          textViewQuote, viewDelimiter, wrapperQuote);
    }
    // Worked case: if button_favourite exists but button_share does not, id was set to
    // button_share before its check failed, so the message is followed by a name ending in
    // id/button_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
