/*
 * Holds typed references to a dialog layout's button, close image and list, created by inflating
 * the layout or by binding an existing root. inflate hands the inflated root to bind, which finds
 * the three required children by id and constructs the binding only when all are present;
 * otherwise it throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norsavan.affirmations.R;

public final class DialogNotificationsTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final AppCompatImageView imageViewCloseDialog;

  @NonNull
  public final RecyclerView recyclerViewItems;

  private DialogNotificationsTimeBinding(@NonNull LinearLayoutCompat root,
      @NonNull MaterialButton buttonOk, @NonNull AppCompatImageView imageViewCloseDialog,
      @NonNull RecyclerView recyclerViewItems) {
    this.root = root;
    this.buttonOk = buttonOk;
    this.imageViewCloseDialog = imageViewCloseDialog;
    this.recyclerViewItems = recyclerViewItems;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static DialogNotificationsTimeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind casts to
    // LinearLayoutCompat; attaching, if asked, happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_notifications_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationsTimeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Checked in this order, so if several ids are missing the exception names the earliest one,
      // for example button_ok before recycler_view_items.
      id = R.id.button_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.image_view_close_dialog;
      AppCompatImageView imageViewCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseDialog == null) {
        break missingId;
      }

      id = R.id.recycler_view_items;
      RecyclerView recyclerViewItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItems == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat, or this cast throws ClassCastException even though
      // all three lookups succeeded.
      return new DialogNotificationsTimeBinding((LinearLayoutCompat) rootView, buttonOk,
          imageViewCloseDialog, recyclerViewItems);
    }
    // id holds the failed lookup's id here, and getResourceName turns it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
