/*
 * Gives typed access to the three views of the dialog_category_empty layout. inflate builds the
 * tree and passes it to bind, which finds each view beneath the root and either returns a binding
 * or throws, naming the first view missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

public final class CategoryEmptyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootLayout;

  @NonNull
  public final MaterialButton buttonAddQuote;

  @NonNull
  public final AppCompatImageView imageViewCloseDialog;

  @NonNull
  public final MaterialTextView textViewTitle;

  /**
   * Reached only from bind, once all three lookups have succeeded, so no field is ever null.
   */
  private CategoryEmptyDialogBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull MaterialButton buttonAddQuote, @NonNull AppCompatImageView imageViewCloseDialog,
      @NonNull MaterialTextView textViewTitle) {
    this.rootLayout = rootLayout;
    this.buttonAddQuote = buttonAddQuote;
    this.imageViewCloseDialog = imageViewCloseDialog;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  /**
   * The layout is inflated unattached, taking layout params from parent, and is added to parent
   * afterwards only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static CategoryEmptyDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_category_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryEmptyDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is button_add_quote, image_view_close_dialog, text_view_title. If the close image is
    // absent, the button is still found, but id ends as image_view_close_dialog, and that name
    // goes into the message.
    missingId: {
      id = R.id.button_add_quote;
      MaterialButton buttonAddQuote = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddQuote == null) {
        break missingId;
      }

      id = R.id.image_view_close_dialog;
      AppCompatImageView imageViewCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseDialog == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat, even though every child
      // lookup passed.
      return new CategoryEmptyDialogBinding((LinearLayoutCompat) rootView, buttonAddQuote,
          imageViewCloseDialog, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
