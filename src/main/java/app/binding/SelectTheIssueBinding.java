/*
 * Provides typed access to the fragment_select_the_issue layout: a LinearLayoutCompat root with a
 * toolbar and two buttons. inflate creates the layout and defers to bind, which requires all three
 * children and only then builds the binding, so no field is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.norsavan.affirmations.R;

public final class SelectTheIssueBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonHaven;

  @NonNull
  public final MaterialButton buttonNotAsExpected;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The two MaterialButton parameters differ only by position; bind passes the view found for
   * button_haven_t_received_any first, and the field buttonHaven holds it.
   */
  private SelectTheIssueBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonHaven, @NonNull MaterialButton buttonNotAsExpected,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonHaven = buttonHaven;
    this.buttonNotAsExpected = buttonNotAsExpected;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTheIssueBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root for bind. The root is added to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_select_the_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTheIssueBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.button_haven_t_received_any;
      MaterialButton buttonHaven = ViewBindings.findChildViewById(rootView, id);
      if (buttonHaven == null) {
        break missingId;
      }

      id = R.id.button_not_as_expected;
      MaterialButton buttonNotAsExpected = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotAsExpected == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SelectTheIssueBinding((LinearLayoutCompat) rootView, buttonHaven,
          buttonNotAsExpected, toolbar);
    }
    // Reached only by a break; id names the first of the three lookups that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
