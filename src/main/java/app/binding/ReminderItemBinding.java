/*
 * Inflates a reminder list row and binds a background view, an enable switch and four text views
 * for name, time, frequency and schedule. inflate builds the card and passes it to bind. bind
 * looks up the six children by id in order and casts the root to MaterialCardView. The first child
 * that is absent ends bind with a NullPointerException naming it, so a returned holder has every
 * field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

public final class ReminderItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed only as View, so any kind of view with this id fits.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final SwitchMaterial enableSwitch;

  @NonNull
  public final MaterialTextView frequencyText;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView scheduleText;

  @NonNull
  public final MaterialTextView timeText;

  private ReminderItemBinding(@NonNull MaterialCardView rootView,
      @NonNull View backgroundView, @NonNull SwitchMaterial enableSwitch,
      @NonNull MaterialTextView frequencyText, @NonNull MaterialTextView nameText,
      @NonNull MaterialTextView scheduleText, @NonNull MaterialTextView timeText) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.enableSwitch = enableSwitch;
    this.frequencyText = frequencyText;
    this.nameText = nameText;
    this.scheduleText = scheduleText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the card itself instead of parent; parent is used only for layout params, and
    // addView below runs only when asked.
    View root = inflater.inflate(R.layout.list_item_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // findChildViewById is generic, so the cast to each declared type happens at assignment, and a
    // view of the wrong type with a matching id throws ClassCastException there, not a null
    // result.
    missingId: {
      id = R.id.switch_enable;
      SwitchMaterial enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.text_view_frequency;
      MaterialTextView frequencyText = ViewBindings.findChildViewById(rootView, id);
      if (frequencyText == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.text_view_schedule;
      MaterialTextView scheduleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
        break missingId;
      }

      id = R.id.text_view_time;
      MaterialTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // view_background comes last in id-name order, though it is the constructor's second
      // argument, so it is reported only when the five earlier ids are all found.
      id = R.id.view_background;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the row's root is a MaterialCardView.
      return new ReminderItemBinding((MaterialCardView) rootView, backgroundView, enableSwitch,
          frequencyText, nameText, scheduleText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
