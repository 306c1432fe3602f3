/*
 * Binds the fragment_main layout, rooted at a FrameLayout, to a background image, a ViewPager2, a
 * progress bar and two buttons for editing the background and searching quotes. inflate inflates
 * the layout and hands the root to bind. bind checks the five ids in field order and either
 * returns a holder with every reference set or throws with the first missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.norsavan.affirmations.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonEditBackground;

  @NonNull
  public final MaterialButton buttonSearchQuote;

  /**
   * A distinct child view; the FrameLayout root itself is reached only through getRoot.
   */
  @NonNull
  public final AppCompatImageView imageViewBackground;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager2 viewPager;

  private MainBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton buttonEditBackground,
      @NonNull MaterialButton buttonSearchQuote, @NonNull AppCompatImageView imageViewBackground,
      @NonNull ProgressBar progressBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonEditBackground = buttonEditBackground;
    this.buttonSearchQuote = buttonSearchQuote;
    this.imageViewBackground = imageViewBackground;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent resolves the root's layout params; the root is attached only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // Five lookups in sequence. If image_view_background is missing, the third check breaks out
    // and progress_bar and view_pager are never searched.
    missingId: {
      id = R.id.button_edit_background;
      MaterialButton buttonEditBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditBackground == null) {
        break missingId;
      }

      id = R.id.button_search_quote;
      MaterialButton buttonSearchQuote = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchQuote == null) {
        break missingId;
      }

      id = R.id.image_view_background;
      AppCompatImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's descendants, so the pager may be nested
      // at any depth but must not be the root itself.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new MainBinding((FrameLayout) rootView, buttonEditBackground, buttonSearchQuote,
          imageViewBackground, progressBar, viewPager);
    }
    // Only a failed lookup leads here; id holds that lookup's value and getResourceName turns it
    // into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
