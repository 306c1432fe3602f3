/*
 * Wraps the view tree of the fragment_advanced_reminder layout in typed references to ten
 * descendant views, so callers never search the tree themselves. Callers can start at inflate,
 * which builds the tree and hands it to bind, or call bind directly on a tree built elsewhere.
 * Both paths end in the private constructor, so no instance exists with a view missing. bind looks
 * the views up in a fixed order and throws on the first one absent. The root is reached only
 * through getRoot.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

/**
 * An instance keeps strong references to the root and every bound view, so a binding kept after
 * its tree is discarded also keeps that tree in memory.
 */
public final class AdvancedReminderBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayoutCompat to match the cast in bind; it is read only
   * through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootLayout;

  @NonNull
  public final MaterialButton buttonDidntReceiveNotification;

  @NonNull
  public final MaterialButton buttonSendNotification;

  @NonNull
  public final MaterialCheckBox checkBoxFavoriteQuotes;

  @NonNull
  public final MaterialCheckBox checkBoxYourQuotes;

  @NonNull
  public final ChipGroup chipGroupCategories;

  @NonNull
  public final ChipGroup chipGroupSelectedCategories;

  @NonNull
  public final SwitchMaterial switchAddImage;

  @NonNull
  public final MaterialTextView textViewAddImage;

  @NonNull
  public final MaterialTextView textViewCategoriesTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  private AdvancedReminderBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull MaterialButton buttonDidntReceiveNotification,
      @NonNull MaterialButton buttonSendNotification,
      @NonNull MaterialCheckBox checkBoxFavoriteQuotes,
      @NonNull MaterialCheckBox checkBoxYourQuotes, @NonNull ChipGroup chipGroupCategories,
      @NonNull ChipGroup chipGroupSelectedCategories, @NonNull SwitchMaterial switchAddImage,
      @NonNull MaterialTextView textViewAddImage, @NonNull MaterialTextView textViewCategoriesTitle,
      @NonNull MaterialToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.buttonDidntReceiveNotification = buttonDidntReceiveNotification;
    this.buttonSendNotification = buttonSendNotification;
    this.checkBoxFavoriteQuotes = checkBoxFavoriteQuotes;
    this.checkBoxYourQuotes = checkBoxYourQuotes;
    this.chipGroupCategories = chipGroupCategories;
    this.chipGroupSelectedCategories = chipGroupSelectedCategories;
    this.switchAddImage = switchAddImage;
    this.textViewAddImage = textViewAddImage;
    this.textViewCategoriesTitle = textViewCategoriesTitle;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayoutCompat, so callers can use layout methods without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with parent but attach set to false, so the root gets layout params from parent, then
   * adds it by hand only when attachToParent is true. In that case parent must be non-null, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static AdvancedReminderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_advanced_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the view that failed.
    // Lookups run in field-name order: if text_view_add_image and toolbar are both missing, only
    // text_view_add_image is reported.
    missingId: {
      id = R.id.button_didnt_receive_notification;
      MaterialButton buttonDidntReceiveNotification = ViewBindings.findChildViewById(rootView, id);
      if (buttonDidntReceiveNotification == null) {
        break missingId;
      }

      id = R.id.button_send_notification;
      MaterialButton buttonSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendNotification == null) {
        break missingId;
      }

      id = R.id.check_box_favorite_quotes;
      MaterialCheckBox checkBoxFavoriteQuotes = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFavoriteQuotes == null) {
        break missingId;
      }

      id = R.id.check_box_your_quotes;
      MaterialCheckBox checkBoxYourQuotes = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxYourQuotes == null) {
        break missingId;
      }

      id = R.id.chip_group_categories;
      ChipGroup chipGroupCategories = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCategories == null) {
        break missingId;
      }

      id = R.id.chip_group_selected_categories;
      ChipGroup chipGroupSelectedCategories = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupSelectedCategories == null) {
        break missingId;
      }

      id = R.id.switch_add_image;
      SwitchMaterial switchAddImage = ViewBindings.findChildViewById(rootView, id);
      if (switchAddImage == null) {
        break missingId;
      }

      id = R.id.text_view_add_image;
      MaterialTextView textViewAddImage = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddImage == null) {
        break missingId;
      }

      id = R.id.text_view_categories_title;
      MaterialTextView textViewCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayoutCompat, even when all ten
      // views were found.
      return new AdvancedReminderBinding((LinearLayoutCompat) rootView,
          buttonDidntReceiveNotification, buttonSendNotification, checkBoxFavoriteQuotes,
          checkBoxYourQuotes, chipGroupCategories, chipGroupSelectedCategories, switchAddImage,
          textViewAddImage, textViewCategoriesTitle, toolbar);
    }
    // Reached only by a break. getResourceName turns the int id into a name of the form
    // package:id/toolbar, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
