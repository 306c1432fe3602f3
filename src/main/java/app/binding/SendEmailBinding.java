/*
 * Maps the fragment_send_email layout onto a holder with a ScrollView root and six typed children:
 * two buttons, an email text field with its TextInputLayout, a progress bar and a toolbar. inflate
 * creates the tree and then delegates to bind. bind finds the children by id in a fixed order and
 * either builds the holder or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norsavan.affirmations.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SendEmailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonRestartTroubleshooting;

  @NonNull
  public final MaterialButton buttonSendEmail;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final MaterialToolbar toolbar;

  private SendEmailBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonRestartTroubleshooting, @NonNull MaterialButton buttonSendEmail,
      @NonNull TextInputEditText editTextEmail, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout textInputLayoutEmail, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonRestartTroubleshooting = buttonRestartTroubleshooting;
    this.buttonSendEmail = buttonSendEmail;
    this.editTextEmail = editTextEmail;
    this.progressBar = progressBar;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only reads layout params from parent. Attaching happens by
    // hand just below, which fails without a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_send_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the code after this block, and each successful one moves on to
    // the next id. Only reaching the return at the end yields a binding.
    missingId: {
      // This id, button_restart_the_troubleshooting, differs from the field name
      // buttonRestartTroubleshooting. A layout must use the id exactly as written here for the
      // first lookup to succeed.
      id = R.id.button_restart_the_troubleshooting;
      MaterialButton buttonRestartTroubleshooting =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonRestartTroubleshooting == null) {
        break missingId;
      }

      id = R.id.button_send_email;
      MaterialButton buttonSendEmail = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSendEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_email;
      TextInputEditText editTextEmail =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_input_layout_email;
      TextInputLayout textInputLayoutEmail =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The top-level view is cast to ScrollView. Binding any other root class throws
      // ClassCastException after all six lookups have already succeeded.
      return new SendEmailBinding((ScrollView) rootView, buttonRestartTroubleshooting,
          buttonSendEmail, editTextEmail, progressBar, textInputLayoutEmail, toolbar);
    }
    // If the toolbar is the only absent view, the first five lookups pass and the sixth breaks
    // out. The message then ends with "id/toolbar", prefixed by the package that getResourceName
    // supplies.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
