/*
 * Inflates the dialog layout for a locked category and binds its close image and subscribe button
 * to typed fields on a LinearLayoutCompat root. inflate builds the tree and passes it to bind.
 * bind looks up both children and stops with a NullPointerException naming the first one it cannot
 * find. The private constructor means a holder exists only once both views are found.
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

public final class CategoryLockedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageViewCloseDialog;

  @NonNull
  public final MaterialButton subscribeButton;

  private CategoryLockedDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageViewCloseDialog,
      @NonNull MaterialButton subscribeButton) {
    this.rootView = rootView;
    this.imageViewCloseDialog = imageViewCloseDialog;
    this.subscribeButton = subscribeButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryLockedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog's own root; parent, if given, only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_category_locked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryLockedDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The subscribe button is looked up before the close image, the reverse of the constructor's
    // argument order. If both are missing, button_subscribe is the one named.
    missingId: {
      id = R.id.button_subscribe;
      MaterialButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.image_view_close_dialog;
      AppCompatImageView imageViewCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseDialog == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new CategoryLockedDialogBinding((LinearLayoutCompat) rootView, imageViewCloseDialog,
          subscribeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
