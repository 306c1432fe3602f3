/*
 * Binds the dialog_quotes_limit_reached layout to its subscribe button and its close image, under
 * a LinearLayoutCompat root. inflate creates the tree and hands it to bind. bind checks each
 * required id in turn and returns a binding whose view references are all non-null, or throws with
 * the first missing id's name.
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
import com.norsavan.affirmations.R;

public final class DialogQuotesLimitReachedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Like the other public fields, this is assigned once in the constructor, so callers can attach
   * listeners to it directly.
   */
  @NonNull
  public final MaterialButton buttonSubscribe;

  @NonNull
  public final AppCompatImageView imageViewCloseDialog;

  private DialogQuotesLimitReachedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonSubscribe,
      @NonNull AppCompatImageView imageViewCloseDialog) {
    this.rootView = rootView;
    this.buttonSubscribe = buttonSubscribe;
    this.imageViewCloseDialog = imageViewCloseDialog;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuotesLimitReachedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used here only to resolve layout params; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_quotes_limit_reached, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuotesLimitReachedBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // If button_subscribe is absent the block exits at once and image_view_close_dialog is never
    // searched, so at most one missing id is ever reported.
    missingId: {
      id = R.id.button_subscribe;
      MaterialButton buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      id = R.id.image_view_close_dialog;
      AppCompatImageView imageViewCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseDialog == null) {
        break missingId;
      }

      return new DialogQuotesLimitReachedBinding((LinearLayoutCompat) rootView, buttonSubscribe,
          imageViewCloseDialog);
    }
    // Reached only through a break, so id always holds the id of the lookup that failed;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
