/*
 * Binds the dialog_check_notifications layout, whose root is a LinearLayoutCompat holding one
 * required image view, imageViewLoading. inflate creates the tree and passes its root to bind.
 * bind builds the binding only if that view is found and otherwise throws NullPointerException
 * naming its id.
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

import com.norsavan.affirmations.R;

public final class CheckNotificationsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageViewLoading;

  private CheckNotificationsDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageViewLoading) {
    this.rootView = rootView;
    this.imageViewLoading = imageViewLoading;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached and adds the root by hand when asked, so bind gets the new root rather
   * than the parent; parent must then be non-null.
   */
  @NonNull
  public static CheckNotificationsDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_check_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckNotificationsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_view_loading;
      AppCompatImageView imageViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLoading == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the root must be a LinearLayoutCompat or the cast
      // throws ClassCastException.
      return new CheckNotificationsDialogBinding((LinearLayoutCompat) rootView, imageViewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
