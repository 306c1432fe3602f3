/*
 * Binds the list_item_settings_footer layout, whose FrameLayout root holds one required button.
 * bind finds that button by ID and wraps it with the root, or throws naming its ID if the button
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.norsavan.affirmations.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsFooterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonIssueInReceiving;

  private SettingsFooterItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonIssueInReceiving) {
    this.rootView = rootView;
    this.buttonIssueInReceiving = buttonIssueInReceiving;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters to the inflater. The row is added to parent here just
    // when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_settings_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFooterItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // With a single lookup, every failure reports button_issue_in_receiving.
    missingId: {
      id = R.id.button_issue_in_receiving;
      MaterialButton buttonIssueInReceiving = ViewBindings.findChildViewById(rootView, id);
      if (buttonIssueInReceiving == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a root of another type throws ClassCastException here.
      return new SettingsFooterItemBinding((FrameLayout) rootView, buttonIssueInReceiving);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
