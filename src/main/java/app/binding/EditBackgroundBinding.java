/*
 * Binds the fragment_edit_background layout: a fragment container, a background image preview, a
 * progress bar, a quote text preview of type OutlinedMaterialTextView, and a toolbar. inflate
 * creates the tree and passes it to bind. bind looks up the five children by ID and stores them
 * with the root in one binding, or throws naming the first missing ID. Callers then use the public
 * final fields instead of repeating the lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.norsavan.affirmations.R;
import com.norsavan.affirmations.ui.core.views.OutlinedMaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ShapeableImageView imageViewBackgroundPreview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final OutlinedMaterialTextView textViewQuoteTextPreview;

  @NonNull
  public final MaterialToolbar toolbar;

  private EditBackgroundBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull ShapeableImageView imageViewBackgroundPreview, @NonNull ProgressBar progressBar,
      @NonNull OutlinedMaterialTextView textViewQuoteTextPreview,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.imageViewBackgroundPreview = imageViewBackgroundPreview;
    this.progressBar = progressBar;
    this.textViewQuoteTextPreview = textViewQuoteTextPreview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves here only for layout parameters, since the inflater does not attach. addView
    // below attaches once when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditBackgroundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Lookups run in field order, so a missing fragment_container is reported before any other
      // absent view.
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.image_view_background_preview;
      ShapeableImageView imageViewBackgroundPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackgroundPreview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view_quote_text_preview;
      // The preview text must be an OutlinedMaterialTextView or a subclass. A plain text view with
      // this ID makes the typed assignment throw ClassCastException.
      OutlinedMaterialTextView textViewQuoteTextPreview = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuoteTextPreview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat and the binding is built only after all five
      // lookups succeed.
      return new EditBackgroundBinding((LinearLayoutCompat) rootView, fragmentContainer,
          imageViewBackgroundPreview, progressBar, textViewQuoteTextPreview, toolbar);
    }
    // getResourceName turns the numeric ID left in id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
