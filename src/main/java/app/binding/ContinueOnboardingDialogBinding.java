/*
 * Binds the dialog_continue_onboarding layout, exposing its two required buttons, buttonContinue
 * and buttonStartOver, under a LinearLayoutCompat root. inflate builds the tree and hands the root
 * to bind. bind constructs the binding only when both buttons are found and otherwise throws
 * NullPointerException with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norsavan.affirmations.R;

public final class ContinueOnboardingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final MaterialButton buttonStartOver;

  private ContinueOnboardingDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonContinue, @NonNull MaterialButton buttonStartOver) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonStartOver = buttonStartOver;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true, so
   * bind always receives the inflated root. A null parent with attachToParent true fails in
   * addView.
   */
  @NonNull
  public static ContinueOnboardingDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_continue_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContinueOnboardingDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_continue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      // Checked second, so if both buttons are absent only button_continue is named in the
      // exception.
      id = R.id.button_start_over;
      MaterialButton buttonStartOver = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartOver == null) {
        break missingId;
      }

      // The root cast is reached only after both lookups pass; a root of another type throws
      // ClassCastException here.
      return new ContinueOnboardingDialogBinding((LinearLayoutCompat) rootView, buttonContinue,
          buttonStartOver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
