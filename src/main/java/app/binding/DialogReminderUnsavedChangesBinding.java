/*
 * Holds the views of the dialog_reminder_unsaved_changes layout: a discard button, a save button
 * and a close image under a LinearLayoutCompat root. bind resolves them in the order discard,
 * save, close and stops at the first one it cannot find. inflate inflates the layout and then
 * calls bind, so both entry points apply the same checks.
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

public final class DialogReminderUnsavedChangesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonDiscard;

  /**
   * buttonSave and buttonDiscard share the MaterialButton type, so if their ids were looked up the
   * other way round no error would occur and the two views would simply be swapped.
   */
  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final AppCompatImageView imageViewCloseDialog;

  private DialogReminderUnsavedChangesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonDiscard, @NonNull MaterialButton buttonSave,
      @NonNull AppCompatImageView imageViewCloseDialog) {
    this.rootView = rootView;
    this.buttonDiscard = buttonDiscard;
    this.buttonSave = buttonSave;
    this.imageViewCloseDialog = imageViewCloseDialog;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderUnsavedChangesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: inflate detached, attach manually if asked, then
    // validate through bind.
    View root = inflater.inflate(R.layout.dialog_reminder_unsaved_changes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderUnsavedChangesBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // The lookups follow field order. If both buttons are present but the close image is missing,
    // id ends at image_view_close_dialog and that name appears in the exception.
    missingId: {
      id = R.id.button_discard;
      MaterialButton buttonDiscard = ViewBindings.findChildViewById(rootView, id);
      if (buttonDiscard == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.image_view_close_dialog;
      AppCompatImageView imageViewCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseDialog == null) {
        break missingId;
      }

      return new DialogReminderUnsavedChangesBinding((LinearLayoutCompat) rootView, buttonDiscard,
          buttonSave, imageViewCloseDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException when bind runs, not later when a field
    // would be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
