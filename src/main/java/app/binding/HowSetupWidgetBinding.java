/*
 * Binds the fragment_how_setup_widget layout, rooted at a ConstraintLayout, to a toolbar, a
 * description text, a VideoView inside a MaterialCardView container, a progress bar and a next
 * button. inflate creates the tree and delegates to bind. bind looks up the six views in field
 * order and returns the holder only when all are found. If one is missing it throws with that id's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

public final class HowSetupWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView textViewDescription;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The card and the VideoView are two separate lookups, so the layout must contain both ids even
   * though one serves as the container for the other.
   */
  @NonNull
  public final MaterialCardView videoContainer;

  @NonNull
  public final VideoView videoView;

  private HowSetupWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull ProgressBar progressBar,
      @NonNull MaterialTextView textViewDescription, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialCardView videoContainer, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.progressBar = progressBar;
    this.textViewDescription = textViewDescription;
    this.toolbar = toolbar;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowSetupWidgetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached using parent only for layout params; with attachToParent true the root is
    // then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_how_setup_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowSetupWidgetBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // Labelled block: any null lookup breaks straight to the throw below, skipping the remaining
    // checks and the constructor.
    missingId: {
      id = R.id.button_next;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      MaterialTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_container;
      MaterialCardView videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // video_view is checked last; a layout missing only this id gets past the five earlier
      // checks and then fails here.
      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; getRoot returns it with that type.
      return new HowSetupWidgetBinding((ConstraintLayout) rootView, buttonNext, progressBar,
          textViewDescription, toolbar, videoContainer, videoView);
    }
    // Reached only by a break, so id is always set; the resource name makes the message identify
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
