/*
 * Wraps the dialog_edit_category layout in eight public final fields. Its LinearLayoutCompat root
 * holds a title, a category image, a close icon, a name field inside its input layout, two error
 * text views and a save button. Callers obtain an instance from inflate, which creates and
 * optionally attaches the layout, or from bind on an existing hierarchy. Both routes end in bind,
 * which confirms every child exists before the private constructor runs. Because the fields are
 * final and set once, a binding stays tied to the one view tree it was built from, so a freshly
 * inflated layout needs a new binding.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

public final class EditCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonSaveCategory;

  @NonNull
  public final TextInputEditText editTextCategoryName;

  @NonNull
  public final ShapeableImageView imageViewCategory;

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

  /**
   * Takes the root and the eight children in the order bind passes them. textViewError1 and
   * textViewError2 share a type, so swapping them here or in bind would compile yet bind each
   * field to the other view.
   */
  private EditCategoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonSaveCategory, @NonNull TextInputEditText editTextCategoryName,
      @NonNull ShapeableImageView imageViewCategory,
      @NonNull AppCompatImageView imageViewCloseDialog,
      @NonNull TextInputLayout textInputLayoutCategoryName, @NonNull MaterialTextView textViewError1,
      @NonNull MaterialTextView textViewError2, @NonNull MaterialTextView textViewTitle) {
    this.rootView = rootView;
    this.buttonSaveCategory = buttonSaveCategory;
    this.editTextCategoryName = editTextCategoryName;
    this.imageViewCategory = imageViewCategory;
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
  public static EditCategoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so inflate returns the layout itself, not parent. When
    // attachToParent is true the root is added to parent afterwards, and parent must then not be
    // null.
    View root = inflater.inflate(R.layout.dialog_edit_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCategoryBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.button_save_category;
      MaterialButton buttonSaveCategory = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveCategory == null) {
        break missingId;
      }

      id = R.id.edit_text_category_name;
      TextInputEditText editTextCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (editTextCategoryName == null) {
        break missingId;
      }

      id = R.id.image_view_category;
      ShapeableImageView imageViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCategory == null) {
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

      // The two error views are checked one after the other; if only text_view_error_2 were
      // absent, the first six lookups succeed and the exception names text_view_error_2.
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

      return new EditCategoryBinding((LinearLayoutCompat) rootView, buttonSaveCategory,
          editTextCategoryName, imageViewCategory, imageViewCloseDialog, textInputLayoutCategoryName,
          textViewError1, textViewError2, textViewTitle);
    }
    // Runs after any break, turning the last assigned id into its package:type/entry resource name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
