/*
 * Binds the start-troubleshooting dialog, whose only required child is one button, to a typed
 * holder. inflate inflates the layout detached, optionally attaches it, and hands the root to
 * bind. bind finds the button or throws with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norsavan.affirmations.R;

public final class DialogStartTroubleshootingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final MaterialButton buttonTroubleshoot;

  private DialogStartTroubleshootingBinding(@NonNull LinearLayoutCompat root,
      @NonNull MaterialButton buttonTroubleshoot) {
    this.root = root;
    this.buttonTroubleshoot = buttonTroubleshoot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static DialogStartTroubleshootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, while
    // parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.dialog_start_troubleshooting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartTroubleshootingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // With a single required view, the only name this method can report as missing is
      // button_troubleshoot.
      id = R.id.button_troubleshoot;
      MaterialButton buttonTroubleshoot = ViewBindings.findChildViewById(rootView, id);
      if (buttonTroubleshoot == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root view is not a LinearLayoutCompat.
      return new DialogStartTroubleshootingBinding((LinearLayoutCompat) rootView,
          buttonTroubleshoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
