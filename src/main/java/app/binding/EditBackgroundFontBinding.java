/*
 * Gives typed, final references to the views of the fragment_edit_background_font layout: a
 * LinearLayoutCompat root holding two dropdown text fields in their input-layout containers, a
 * save button and a progress bar. Callers either call inflate, which builds the layout and hands
 * the new root to bind, or call bind directly on a view hierarchy they already have. bind looks up
 * all six required children and only then calls the private constructor. A binding object
 * therefore exists only when every field holds a non-null view; otherwise bind throws before any
 * object is made.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.norsavan.affirmations.R;

public final class EditBackgroundFontBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayoutCompat so callers can use layout methods on the root without a cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteFontList;

  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteFontStyle;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final TextInputLayout containerFontList;

  @NonNull
  public final TextInputLayout containerFontStyle;

  @NonNull
  public final ProgressBar progressBar;

  private EditBackgroundFontBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialAutoCompleteTextView autoCompleteFontList,
      @NonNull MaterialAutoCompleteTextView autoCompleteFontStyle,
      @NonNull MaterialButton buttonSave, @NonNull TextInputLayout containerFontList,
      @NonNull TextInputLayout containerFontStyle, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.autoCompleteFontList = autoCompleteFontList;
    this.autoCompleteFontStyle = autoCompleteFontStyle;
    this.buttonSave = buttonSave;
    this.containerFontList = containerFontList;
    this.containerFontStyle = containerFontStyle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBackgroundFontBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new layout root rather than the parent, which is what bind
    // needs; parent is still passed so the root gets layout parameters matching that parent. When
    // attachToParent is true the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_background_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditBackgroundFontBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.autocomplete_text_view_font_List;
      MaterialAutoCompleteTextView autoCompleteFontList = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteFontList == null) {
        break missingId;
      }

      id = R.id.autocomplete_text_view_font_style;
      MaterialAutoCompleteTextView autoCompleteFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteFontStyle == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.container_font_List;
      TextInputLayout containerFontList = ViewBindings.findChildViewById(rootView, id);
      if (containerFontList == null) {
        break missingId;
      }

      id = R.id.container_font_style;
      TextInputLayout containerFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (containerFontStyle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast assumes the layout's root element is
      // a LinearLayoutCompat and throws ClassCastException otherwise.
      return new EditBackgroundFontBinding((LinearLayoutCompat) rootView, autoCompleteFontList,
          autoCompleteFontStyle, buttonSave, containerFontList, containerFontStyle, progressBar);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null;
    // getResourceName turns that integer into its full package:type/entry name so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
