/*
 * Holds the MaterialCardView root of R.layout.list_item_your_quotes and its five child views:
 * delete, favourite and share buttons, and date and quote texts. inflate builds one item and
 * passes it to bind. bind finds each child by id and either returns a filled instance or throws,
 * naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

public final class ListItemYourQuotesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final MaterialButton buttonFavourite;

  @NonNull
  public final MaterialButton buttonShare;

  @NonNull
  public final MaterialTextView textViewDate;

  @NonNull
  public final MaterialTextView textViewQuote;

  /**
   * The parameter order matches bind's lookup order. The three buttons share a type, so swapping
   * buttonDelete and buttonShare would still compile but would wire the wrong view to each field.
   */
  private ListItemYourQuotesBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonDelete, @NonNull MaterialButton buttonFavourite,
      @NonNull MaterialButton buttonShare, @NonNull MaterialTextView textViewDate,
      @NonNull MaterialTextView textViewQuote) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonFavourite = buttonFavourite;
    this.buttonShare = buttonShare;
    this.textViewDate = textViewDate;
    this.textViewQuote = textViewQuote;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemYourQuotesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the card itself rather than the parent, which is what
    // bind needs, while the parent still supplies layout params. attachToParent set to true
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.list_item_your_quotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemYourQuotesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the throw below.
    int id;
    // On a break, id holds the lookup that failed. If both button_share and text_view_quote are
    // missing, only button_share is reported.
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

      id = R.id.text_view_date;
      MaterialTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.text_view_quote;
      MaterialTextView textViewQuote = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuote == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the given root is not a MaterialCardView.
      return new ListItemYourQuotesBinding((MaterialCardView) rootView, buttonDelete,
          buttonFavourite, buttonShare, textViewDate, textViewQuote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
