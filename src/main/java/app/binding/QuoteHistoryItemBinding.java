/*
 * Inflates a quote history list row, a MaterialCardView, and binds its delete, favourite and share
 * buttons and its quote text. inflate creates the row and passes it to bind. bind finds the four
 * children by id and casts the root, and the first missing child ends it with a
 * NullPointerException naming that id. The lookup searches only under this row's root, so the
 * text_view_quote id can also appear in other layouts without a clash.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

public final class QuoteHistoryItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final MaterialButton buttonFavourite;

  @NonNull
  public final MaterialButton buttonShare;

  @NonNull
  public final MaterialTextView quoteText;

  /**
   * Reached only from bind, so all four views are non-null when stored.
   */
  private QuoteHistoryItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonDelete, @NonNull MaterialButton buttonFavourite,
      @NonNull MaterialButton buttonShare, @NonNull MaterialTextView quoteText) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonFavourite = buttonFavourite;
    this.buttonShare = buttonShare;
    this.quoteText = quoteText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is returned as the inflated root, and parent only supplies layout params; a true
    // flag then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_quote_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order is button_delete, button_favourite, button_share, text_view_quote. If, say, share and
    // the text are both missing, the error names button_share.
    missingId: {
      id = R.id.button_delete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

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

      id = R.id.text_view_quote;
      MaterialTextView quoteText = ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }

      // A root of any type other than MaterialCardView throws ClassCastException here.
      return new QuoteHistoryItemBinding((MaterialCardView) rootView, buttonDelete, buttonFavourite,
          buttonShare, quoteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
