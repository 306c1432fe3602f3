/*
 * Holds typed references to the fragment_create_quote layout: a ConstraintLayout root with editing
 * fields, two buttons, a background image, a progress bar, a toolbar and the constraint helpers
 * barrier and guideline. inflate produces the tree and passes its root to bind. bind looks up each
 * required child in a fixed order and builds the binding only when all are present; otherwise it
 * throws NullPointerException naming the first absent id. The layout field and getRoot return the
 * same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norsavan.affirmations.R;

public final class CreateQuoteFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton buttonPickCategory;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * Not looked up by id: bind fills it with the root itself, so layout and getRoot() refer to the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatEditText editTextAuthor;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageViewNewQuoteBackground;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private; bind passes the same rootView as both rootView and layout, and only after all lookups
   * have returned non-null.
   */
  private CreateQuoteFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull MaterialButton buttonPickCategory,
      @NonNull MaterialButton buttonSave, @NonNull ConstraintLayout layout,
      @NonNull AppCompatEditText editTextAuthor, @NonNull Guideline guideline,
      @NonNull AppCompatImageView imageViewNewQuoteBackground, @NonNull ProgressBar progressBar,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonPickCategory = buttonPickCategory;
    this.buttonSave = buttonSave;
    this.layout = layout;
    this.editTextAuthor = editTextAuthor;
    this.guideline = guideline;
    this.imageViewNewQuoteBackground = imageViewNewQuoteBackground;
    this.progressBar = progressBar;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is never asked to attach, since in that mode it returns the parent instead of the
   * new root. The root is added to parent afterwards when requested, and parent must be non-null
   * then.
   */
  @NonNull
  public static CreateQuoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run barrier, button_pick_category and button_save, then the root cast, then the
   * remaining ids; the first null ends the search. For example, with progress_bar and toolbar both
   * missing, the block breaks at progress_bar and only that id reaches the message.
   */
  @NonNull
  public static CreateQuoteFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.button_pick_category;
      MaterialButton buttonPickCategory = ViewBindings.findChildViewById(rootView, id);
      if (buttonPickCategory == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException before edit_text_author and the later ids are
      // checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.edit_text_author;
      AppCompatEditText editTextAuthor = ViewBindings.findChildViewById(rootView, id);
      if (editTextAuthor == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_view_new_quote_background;
      AppCompatImageView imageViewNewQuoteBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNewQuoteBackground == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already held in layout.
      return new CreateQuoteFragmentBinding((ConstraintLayout) rootView, barrier, buttonPickCategory,
          buttonSave, layout, editTextAuthor, guideline, imageViewNewQuoteBackground, progressBar,
          textInputEditText, textInputLayout, toolbar);
    }
    // id names the lookup that broke out; getResourceName gives its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
