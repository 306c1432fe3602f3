/*
 * Binds the fragment_feedback layout, whose root is a ScrollView, to three buttons, an email text
 * field with its TextInputLayout, a progress bar and a FrameLayout wrapper. inflate creates the
 * tree and calls bind. bind finds the seven children by id one after another and builds the holder
 * only when every one is present. Otherwise it throws with the name of the first id it could not
 * find, so a returned instance never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norsavan.affirmations.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonHelpUs;

  @NonNull
  public final MaterialButton buttonNo;

  @NonNull
  public final MaterialButton buttonPrivacyPolicy;

  /**
   * The text field itself, where typed text is read. Its TextInputLayout decoration is a separate
   * field, textInputLayoutEmail.
   */
  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final FrameLayout wrapper;

  /**
   * Private, so the only path to an instance goes through bind and its presence checks.
   */
  private FragmentFeedbackBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonHelpUs, @NonNull MaterialButton buttonNo,
      @NonNull MaterialButton buttonPrivacyPolicy, @NonNull TextInputEditText editTextEmail,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout textInputLayoutEmail,
      @NonNull FrameLayout wrapper) {
    this.rootView = rootView;
    this.buttonHelpUs = buttonHelpUs;
    this.buttonNo = buttonNo;
    this.buttonPrivacyPolicy = buttonPrivacyPolicy;
    this.editTextEmail = editTextEmail;
    this.progressBar = progressBar;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the ScrollView root even when attachToParent is false; it
    // is added to parent only when asked.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // Seven checks run in sequence. A missing progress_bar, for example, stops the chain at the
    // fifth check, and text_input_layout_email and wrapper are never searched.
    missingId: {
      id = R.id.button_help_us;
      MaterialButton buttonHelpUs = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelpUs == null) {
        break missingId;
      }

      id = R.id.button_no;
      MaterialButton buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.button_privacy_policy;
      MaterialButton buttonPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.edit_text_email;
      // findChildViewById searches below the root rather than the root itself, so an id placed on
      // the ScrollView would not satisfy any of these checks.
      TextInputEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_input_layout_email;
      TextInputLayout textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.wrapper;
      FrameLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; getRoot then returns it with that
      // type.
      return new FragmentFeedbackBinding((ScrollView) rootView, buttonHelpUs, buttonNo,
          buttonPrivacyPolicy, editTextEmail, progressBar, textInputLayoutEmail, wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
