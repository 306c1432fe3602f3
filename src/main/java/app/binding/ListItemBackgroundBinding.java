/*
 * Binds a MaterialCardView list row from list_item_background: a background image, a selection
 * image, an action card with its icon, a download progress indicator and a title. inflate creates
 * the layout without attaching it and then calls bind. bind looks up six children in a fixed
 * order; the first lookup that returns null stops the chain, and its id becomes the exception
 * message. The root card is kept privately and exposed through getRoot, separately from the inner
 * action card field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

public final class ListItemBackgroundBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardViewBackgroundAction;

  @NonNull
  public final AppCompatImageView imageViewActionIcon;

  @NonNull
  public final AppCompatImageView imageViewBackground;

  @NonNull
  public final AppCompatImageView imageViewSelected;

  @NonNull
  public final LinearProgressIndicator progressBarDownload;

  @NonNull
  public final MaterialTextView textViewTitle;

  private ListItemBackgroundBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewBackgroundAction,
      @NonNull AppCompatImageView imageViewActionIcon,
      @NonNull AppCompatImageView imageViewBackground,
      @NonNull AppCompatImageView imageViewSelected,
      @NonNull LinearProgressIndicator progressBarDownload,
      @NonNull MaterialTextView textViewTitle) {
    this.rootView = rootView;
    this.cardViewBackgroundAction = cardViewBackgroundAction;
    this.imageViewActionIcon = imageViewActionIcon;
    this.imageViewBackground = imageViewBackground;
    this.imageViewSelected = imageViewSelected;
    this.progressBarDownload = progressBarDownload;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand means parent sizes the root's layout
    // parameters, and becomes its container only when attachToParent is true. A null parent
    // combined with true throws from addView.
    View root = inflater.inflate(R.layout.list_item_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields are declared. With card_view_background_action
    // present but image_view_action_icon and text_view_title both absent, the message names
    // image_view_action_icon.
    missingId: {
      id = R.id.card_view_background_action;
      MaterialCardView cardViewBackgroundAction = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBackgroundAction == null) {
        break missingId;
      }

      id = R.id.image_view_action_icon;
      AppCompatImageView imageViewActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewActionIcon == null) {
        break missingId;
      }

      id = R.id.image_view_background;
      AppCompatImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.image_view_selected;
      AppCompatImageView imageViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelected == null) {
        break missingId;
      }

      id = R.id.progress_bar_download;
      LinearProgressIndicator progressBarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDownload == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a MaterialCardView. Any other root type throws
      // ClassCastException here, after every child was already found.
      return new ListItemBackgroundBinding((MaterialCardView) rootView, cardViewBackgroundAction,
          imageViewActionIcon, imageViewBackground, imageViewSelected, progressBarDownload,
          textViewTitle);
    }
    // getResourceName turns the numeric id into its readable resource name, which ends in id/
    // followed by the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
