/*
 * Wraps the background-locked dialog layout: a view-plans button, a close icon and a title text.
 * inflate creates the tree detached, adds it to the parent if asked, and then relies on bind. bind
 * looks up the three children in a fixed order and fails on the first one that is absent, or
 * returns a holder whose fields keep those references for as long as the binding lives.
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
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

public final class DialogBackgroundLockedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final MaterialButton buttonViewPlans;

  @NonNull
  public final AppCompatImageView imageViewCloseDialog;

  @NonNull
  public final MaterialTextView textViewTitle;

  private DialogBackgroundLockedBinding(@NonNull LinearLayoutCompat root,
      @NonNull MaterialButton buttonViewPlans,
      @NonNull AppCompatImageView imageViewCloseDialog, @NonNull MaterialTextView textViewTitle) {
    this.root = root;
    this.buttonViewPlans = buttonViewPlans;
    this.imageViewCloseDialog = imageViewCloseDialog;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static DialogBackgroundLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself, which bind needs. Attaching
    // happens as a separate step below.
    View root = inflater.inflate(R.layout.dialog_background_locked, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, since nothing guards the addView
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackgroundLockedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The lookup order is view-plans button, close icon, then title. If the close icon and the
      // title were both absent, the message would name only image_view_close_dialog, because the
      // first failure ends the search.
      id = R.id.button_view_plans;
      MaterialButton buttonViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewPlans == null) {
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

      // Only reached once all three lookups are non-null. The root must be a LinearLayoutCompat or
      // the cast throws.
      return new DialogBackgroundLockedBinding((LinearLayoutCompat) rootView, buttonViewPlans,
          imageViewCloseDialog, textViewTitle);
    }
    // Reached only through a break. It turns the integer id into its resource name, so the error
    // names the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
