/*
 * Holds direct references to the close image and add button of the dialog_add_your_quote layout,
 * whose root is a LinearLayoutCompat. inflate builds that layout and hands it to bind. bind looks
 * up each required child by id and either returns a filled binding or throws, so callers can read
 * the public fields instead of searching the view tree again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norsavan.affirmations.R;

public final class AddQuoteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonAdd;

  @NonNull
  public final AppCompatImageView imageViewCloseDialog;

  private AddQuoteDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonAdd,
      @NonNull AppCompatImageView imageViewCloseDialog) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.imageViewCloseDialog = imageViewCloseDialog;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AddQuoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached (false), so parent only supplies layout parameters.
    // Attaching, when asked, happens in the addView call below, which needs a non-null parent or
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_your_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddQuoteDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so after a break it names the first
    // missing view. The button is checked before the close image, so if both are missing the
    // message names button_add.
    missingId: {
      id = R.id.button_add;
      MaterialButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.image_view_close_dialog;
      AppCompatImageView imageViewCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseDialog == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayoutCompat, even after
      // both children were found.
      return new AddQuoteDialogBinding((LinearLayoutCompat) rootView, buttonAdd,
          imageViewCloseDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
