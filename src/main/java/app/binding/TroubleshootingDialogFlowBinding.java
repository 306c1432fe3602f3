/*
 * Binds the fragment_troubleshooting_dialog_flow layout, a FrameLayout root holding one
 * FragmentContainerView. inflate creates the tree and calls bind. bind either returns the holder
 * with that container set or throws naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavan.affirmations.R;

public final class TroubleshootingDialogFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding only stores this reference; which fragments are placed in the container is left to
   * the caller.
   */
  @NonNull
  public final FragmentContainerView troubleshootingDialogContainer;

  private TroubleshootingDialogFlowBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView troubleshootingDialogContainer) {
    this.rootView = rootView;
    this.troubleshootingDialogContainer = troubleshootingDialogContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TroubleshootingDialogFlowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent giving layout params; it is attached to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_troubleshooting_dialog_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TroubleshootingDialogFlowBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // With a single lookup the block has one exit, so a failure can only report
    // troubleshooting_dialog_container.
    missingId: {
      id = R.id.troubleshooting_dialog_container;
      FragmentContainerView troubleshootingDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootingDialogContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new TroubleshootingDialogFlowBinding((FrameLayout) rootView,
          troubleshootingDialogContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
