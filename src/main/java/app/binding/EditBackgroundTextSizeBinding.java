/*
 * Gives typed access to the five child views of fragment_edit_background_text_size: an
 * autocomplete field, its TextInputLayout, a save button, a switch and a progress bar, all under a
 * ConstraintLayout root. inflate builds the tree and always finishes through bind. bind checks
 * each id in turn and either returns a binding holding every view or throws for the first one it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.norsavan.affirmations.R;
import com.norsavan.affirmations.ui.core.views.ClickableMaterialAutoCompleteTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditBackgroundTextSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClickableMaterialAutoCompleteTextView autoCompleteTextViewTextSize;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwitchMaterial switchTextAutoSize;

  @NonNull
  public final TextInputLayout textInputLayout;

  private EditBackgroundTextSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClickableMaterialAutoCompleteTextView autoCompleteTextViewTextSize,
      @NonNull MaterialButton buttonSave, @NonNull ProgressBar progressBar,
      @NonNull SwitchMaterial switchTextAutoSize, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.autoCompleteTextViewTextSize = autoCompleteTextViewTextSize;
    this.buttonSave = buttonSave;
    this.progressBar = progressBar;
    this.switchTextAutoSize = switchTextAutoSize;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBackgroundTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attach is false. When attachToParent is
    // true, the view is added below, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_background_text_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditBackgroundTextSizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block jumps past the return to the lines that turn id into a
    // readable resource name and throw.
    missingId: {
      // The first id checked is autocomplete_text_view_text_size_List, spelled with a capital L. A
      // layout that names the view with any other casing counts as missing here.
      id = R.id.autocomplete_text_view_text_size_List;
      ClickableMaterialAutoCompleteTextView autoCompleteTextViewTextSize =
          (ClickableMaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextViewTextSize == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.switch_text_auto_size;
      SwitchMaterial switchTextAutoSize =
          (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchTextAutoSize == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. Handing bind a view of another class raises
      // ClassCastException even when all five children are present.
      return new EditBackgroundTextSizeBinding((ConstraintLayout) rootView,
          autoCompleteTextViewTextSize, buttonSave, progressBar, switchTextAutoSize,
          textInputLayout);
    }
    // If every view is present except switch_text_auto_size, the fourth lookup returns null. id
    // still holds that id, so the message ends in "id/switch_text_auto_size" after the package
    // prefix that getResourceName adds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
