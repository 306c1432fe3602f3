/*
 * Holds typed references to the views of the activity_main layout. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by id in a fixed order and either
 * returns a binding whose fields are all non-null or throws, naming the first id it could not
 * find. contentFrame is not looked up, because it is the root itself, so contentFrame and
 * getRoot() return the same FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final MaterialCardView cardInfoPopup;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final MaterialTextView textViewMessage;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull MaterialCardView cardInfoPopup, @NonNull FrameLayout contentFrame,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull AppCompatImageView imageViewClose, @NonNull MaterialTextView textViewMessage) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.cardInfoPopup = cardInfoPopup;
    this.contentFrame = contentFrame;
    this.fragmentContainer = fragmentContainer;
    this.imageViewClose = imageViewClose;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root comes back standalone and the caller must
    // place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, because
    // LayoutInflater would otherwise return parent instead of the layout root and bind would
    // search the wrong view; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.card_info_popup;
      MaterialCardView cardInfoPopup = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoPopup == null) {
        break missingId;
      }

      // The root doubles as contentFrame, so rootView must be a FrameLayout or this cast throws
      // ClassCastException.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.image_view_close;
      AppCompatImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.text_view_message;
      MaterialTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, bottomNavigationView, cardInfoPopup,
          contentFrame, fragmentContainer, imageViewClose, textViewMessage);
    }
    // id holds the resource of the first failed lookup. For example, if bottom_navigation_view is
    // found but card_info_popup is not, the message ends with id/card_info_popup and the later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
