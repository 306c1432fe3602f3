/*
 * Holds the reminders-limit dialog's views, built either from a fresh inflation or from an
 * existing view tree. inflate creates the tree and passes it to bind, which finds the close image
 * and the subscribe button by id and throws if either is missing.
 */
package binding;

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

/**
 * Views of dialog_reminders_limit_reached: a LinearLayoutCompat root with a close image and a
 * subscribe button.
 */
public final class DialogRemindersLimitReachedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final MaterialButton subscribeButton;

  private DialogRemindersLimitReachedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView closeImageView, @NonNull MaterialButton subscribeButton) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.subscribeButton = subscribeButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindersLimitReachedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout parameters.
    // Attaching is done by hand below, which means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_reminders_limit_reached, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindersLimitReachedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break out of this block leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.close_image_view;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      MaterialButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new DialogRemindersLimitReachedBinding((LinearLayoutCompat) rootView, closeImageView,
          subscribeButton);
    }
    // Turns the missing id into its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
