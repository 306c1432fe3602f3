/*
 * Binds the dialog_create_category layout: a save button, a text field for the new category name
 * inside its input layout, a close icon, two error texts and a title. inflate creates the view
 * tree and hands it to bind. bind finds every child by ID and returns a binding holding them, or
 * throws naming the first missing ID. The fields are public and final, so code using the dialog
 * reads these views directly from the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreateCategoryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final TextInputEditText editTextNewCategoryName;

  @NonNull
  public final AppCompatImageView imageViewCloseDialog;

  @NonNull
  public final TextInputLayout textInputLayoutCategoryName;

  @NonNull
  public final MaterialTextView textViewError1;

  @NonNull
  public final MaterialTextView textViewError2;

  @NonNull
  public final MaterialTextView textViewTitle;

  private CreateCategoryDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonSave, @NonNull TextInputEditText editTextNewCategoryName,
      @NonNull AppCompatImageView imageViewCloseDialog,
      @NonNull TextInputLayout textInputLayoutCategoryName,
      @NonNull MaterialTextView textViewError1, @NonNull MaterialTextView textViewError2,
      @NonNull MaterialTextView textViewTitle) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.editTextNewCategoryName = editTextNewCategoryName;
    this.imageViewCloseDialog = imageViewCloseDialog;
    this.textInputLayoutCategoryName = textInputLayoutCategoryName;
    this.textViewError1 = textViewError1;
    this.textViewError2 = textViewError2;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_category, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // view is attached here rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCategoryDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // The buttonSave field is filled from the button_save_category ID, so a layout that has only
      // button_save fails at this lookup.
      id = R.id.button_save_category;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // The order of lookups decides which ID is reported. If both the name field and the close
      // icon are missing, only edit_text_new_category_name appears in the message.
      id = R.id.edit_text_new_category_name;
      TextInputEditText editTextNewCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewCategoryName == null) {
        break missingId;
      }

      id = R.id.image_view_close_dialog;
      AppCompatImageView imageViewCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseDialog == null) {
        break missingId;
      }

      id = R.id.text_input_layout_category_name;
      TextInputLayout textInputLayoutCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCategoryName == null) {
        break missingId;
      }

      id = R.id.text_view_error_1;
      MaterialTextView textViewError1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewError1 == null) {
        break missingId;
      }

      id = R.id.text_view_error_2;
      MaterialTextView textViewError2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewError2 == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Only the children are searched above; this cast is what checks that the root itself is a
      // LinearLayoutCompat, and it throws ClassCastException otherwise.
      return new CreateCategoryDialogBinding((LinearLayoutCompat) rootView, buttonSave,
          editTextNewCategoryName, imageViewCloseDialog, textInputLayoutCategoryName,
          textViewError1, textViewError2, textViewTitle);
    }
    // id still holds the last ID assigned before the break, which is the one lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
