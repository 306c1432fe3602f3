/*
 * Binds the fragment_troubleshooting_flow layout, a FrameLayout root with one
 * FragmentContainerView. inflate builds the tree and calls bind. bind returns the holder only when
 * that container is found and throws with its id's name otherwise.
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

public final class TroubleshootingFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds only the container view; the binding does not choose which fragments go into it.
   */
  @NonNull
  public final FragmentContainerView troubleshootingContainer;

  private TroubleshootingFlowBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView troubleshootingContainer) {
    this.rootView = rootView;
    this.troubleshootingContainer = troubleshootingContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TroubleshootingFlowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent resolves layout params; attaching happens through addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_troubleshooting_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TroubleshootingFlowBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // One check: if troubleshooting_container is absent, the break leads straight to the
    // exception.
    missingId: {
      id = R.id.troubleshooting_container;
      FragmentContainerView troubleshootingContainer = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootingContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; another root type fails here with
      // ClassCastException.
      return new TroubleshootingFlowBinding((FrameLayout) rootView, troubleshootingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
