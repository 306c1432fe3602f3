/*
 * Holds the ScrollView root of R.layout.fragment_simplified_reminder and twenty-nine typed views
 * under it: seven buttons, eleven chips, three chip groups, five texts and three
 * LinearLayoutCompat wrappers. Each chip and group is held as its own field, and the binding
 * records no link between them. inflate builds the tree and hands it to bind. bind resolves every
 * id once and either returns a complete instance or throws on the first view it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

/**
 * All twenty-nine child fields are final and filled once by the private constructor from views
 * that bind has already null-checked.
 */
public final class SimplifiedReminderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonAddEndTime;

  @NonNull
  public final MaterialButton buttonAddHowMany;

  @NonNull
  public final MaterialButton buttonAddStartTime;

  @NonNull
  public final MaterialButton buttonRemoveEndTime;

  @NonNull
  public final MaterialButton buttonRemoveHowMany;

  @NonNull
  public final MaterialButton buttonRemoveStartTime;

  @NonNull
  public final MaterialButton buttonShowNotificationTime;

  /**
   * The eleven Chip fields are declared alphabetically by id. As a result, the day chips run
   * Friday, Monday, Saturday, Sunday, Thursday, Tuesday, Wednesday and are interleaved with the AM
   * and PM chips rather than following week order.
   */
  @NonNull
  public final Chip chipAmEnd;

  @NonNull
  public final Chip chipAmStart;

  @NonNull
  public final Chip chipFriday;

  @NonNull
  public final Chip chipMonday;

  @NonNull
  public final Chip chipPmEnd;

  @NonNull
  public final Chip chipPmStart;

  @NonNull
  public final Chip chipSaturday;

  @NonNull
  public final Chip chipSunday;

  @NonNull
  public final Chip chipThursday;

  @NonNull
  public final Chip chipTuesday;

  @NonNull
  public final Chip chipWednesday;

  /**
   * The three ChipGroup fields come from their own ids and are looked up independently of the
   * chips inside them.
   */
  @NonNull
  public final ChipGroup groupAmPmEnd;

  @NonNull
  public final ChipGroup groupAmPmStart;

  @NonNull
  public final ChipGroup groupDays;

  @NonNull
  public final MaterialTextView textViewEndTime;

  @NonNull
  public final MaterialTextView textViewHowMany;

  @NonNull
  public final MaterialTextView textViewInfoAboutDelay;

  @NonNull
  public final MaterialTextView textViewStartTime;

  @NonNull
  public final MaterialTextView textViewTitle;

  /**
   * The three wrappers are bound like every other view, and nothing in this class shows, hides or
   * nests them.
   */
  @NonNull
  public final LinearLayoutCompat wrapperEndTime;

  @NonNull
  public final LinearLayoutCompat wrapperHowMany;

  @NonNull
  public final LinearLayoutCompat wrapperStartTime;

  /**
   * The twenty-nine arguments follow bind's lookup order and are passed by position. Eleven Chip
   * and seven MaterialButton parameters sit in runs, so swapping neighbours such as chipTuesday
   * and chipWednesday compiles but binds the wrong view. A new view must therefore be added to the
   * fields, this list, the assignments, bind's lookups and the constructor call at the same
   * position.
   */
  private SimplifiedReminderBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonAddEndTime, @NonNull MaterialButton buttonAddHowMany,
      @NonNull MaterialButton buttonAddStartTime, @NonNull MaterialButton buttonRemoveEndTime,
      @NonNull MaterialButton buttonRemoveHowMany,
      @NonNull MaterialButton buttonRemoveStartTime,
      @NonNull MaterialButton buttonShowNotificationTime, @NonNull Chip chipAmEnd,
      @NonNull Chip chipAmStart, @NonNull Chip chipFriday, @NonNull Chip chipMonday,
      @NonNull Chip chipPmEnd, @NonNull Chip chipPmStart, @NonNull Chip chipSaturday,
      @NonNull Chip chipSunday, @NonNull Chip chipThursday, @NonNull Chip chipTuesday,
      @NonNull Chip chipWednesday, @NonNull ChipGroup groupAmPmEnd,
      @NonNull ChipGroup groupAmPmStart, @NonNull ChipGroup groupDays,
      @NonNull MaterialTextView textViewEndTime, @NonNull MaterialTextView textViewHowMany,
      @NonNull MaterialTextView textViewInfoAboutDelay,
      @NonNull MaterialTextView textViewStartTime, @NonNull MaterialTextView textViewTitle,
      @NonNull LinearLayoutCompat wrapperEndTime, @NonNull LinearLayoutCompat wrapperHowMany,
      @NonNull LinearLayoutCompat wrapperStartTime) {
    this.rootView = rootView;
    this.buttonAddEndTime = buttonAddEndTime;
    this.buttonAddHowMany = buttonAddHowMany;
    this.buttonAddStartTime = buttonAddStartTime;
    this.buttonRemoveEndTime = buttonRemoveEndTime;
    this.buttonRemoveHowMany = buttonRemoveHowMany;
    this.buttonRemoveStartTime = buttonRemoveStartTime;
    this.buttonShowNotificationTime = buttonShowNotificationTime;
    this.chipAmEnd = chipAmEnd;
    this.chipAmStart = chipAmStart;
    this.chipFriday = chipFriday;
    this.chipMonday = chipMonday;
    this.chipPmEnd = chipPmEnd;
    this.chipPmStart = chipPmStart;
    this.chipSaturday = chipSaturday;
    this.chipSunday = chipSunday;
    this.chipThursday = chipThursday;
    this.chipTuesday = chipTuesday;
    this.chipWednesday = chipWednesday;
    this.groupAmPmEnd = groupAmPmEnd;
    this.groupAmPmStart = groupAmPmStart;
    this.groupDays = groupDays;
    this.textViewEndTime = textViewEndTime;
    this.textViewHowMany = textViewHowMany;
    this.textViewInfoAboutDelay = textViewInfoAboutDelay;
    this.textViewStartTime = textViewStartTime;
    this.textViewTitle = textViewTitle;
    this.wrapperEndTime = wrapperEndTime;
    this.wrapperHowMany = wrapperHowMany;
    this.wrapperStartTime = wrapperStartTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplifiedReminderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the ScrollView itself, because inflate with attach
    // set to true would return the parent, and bind needs the root. The parent still supplies
    // layout params, and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_simplified_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplifiedReminderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the throw below.
    int id;
    // A break leaves the block with id set to the failed lookup, skipping the constructor call.
    // The order is alphabetical by id, not by screen position. For example, with chip_monday and
    // text_view_title both absent, the message names chip_monday, and text_view_title only
    // surfaces on a later run once chip_monday exists.
    missingId: {
      id = R.id.button_add_end_time;
      // A ScrollView holds at most one direct child, so findChildViewById here searches that
      // single child's subtree. A root that is not a ViewGroup at all makes this first lookup
      // return null, and button_add_end_time is reported.
      MaterialButton buttonAddEndTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddEndTime == null) {
        break missingId;
      }

      id = R.id.button_add_how_many;
      MaterialButton buttonAddHowMany = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddHowMany == null) {
        break missingId;
      }

      id = R.id.button_add_start_time;
      MaterialButton buttonAddStartTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddStartTime == null) {
        break missingId;
      }

      id = R.id.button_remove_end_time;
      MaterialButton buttonRemoveEndTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveEndTime == null) {
        break missingId;
      }

      id = R.id.button_remove_how_many;
      MaterialButton buttonRemoveHowMany = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveHowMany == null) {
        break missingId;
      }

      id = R.id.button_remove_start_time;
      MaterialButton buttonRemoveStartTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveStartTime == null) {
        break missingId;
      }

      id = R.id.button_show_notification_time;
      MaterialButton buttonShowNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowNotificationTime == null) {
        break missingId;
      }

      id = R.id.chip_am_end;
      Chip chipAmEnd = ViewBindings.findChildViewById(rootView, id);
      if (chipAmEnd == null) {
        break missingId;
      }

      id = R.id.chip_am_start;
      Chip chipAmStart = ViewBindings.findChildViewById(rootView, id);
      if (chipAmStart == null) {
        break missingId;
      }

      id = R.id.chip_friday;
      Chip chipFriday = ViewBindings.findChildViewById(rootView, id);
      if (chipFriday == null) {
        break missingId;
      }

      id = R.id.chip_monday;
      Chip chipMonday = ViewBindings.findChildViewById(rootView, id);
      if (chipMonday == null) {
        break missingId;
      }

      id = R.id.chip_pm_end;
      Chip chipPmEnd = ViewBindings.findChildViewById(rootView, id);
      if (chipPmEnd == null) {
        break missingId;
      }

      id = R.id.chip_pm_start;
      Chip chipPmStart = ViewBindings.findChildViewById(rootView, id);
      if (chipPmStart == null) {
        break missingId;
      }

      id = R.id.chip_saturday;
      Chip chipSaturday = ViewBindings.findChildViewById(rootView, id);
      if (chipSaturday == null) {
        break missingId;
      }

      id = R.id.chip_sunday;
      Chip chipSunday = ViewBindings.findChildViewById(rootView, id);
      if (chipSunday == null) {
        break missingId;
      }

      id = R.id.chip_thursday;
      Chip chipThursday = ViewBindings.findChildViewById(rootView, id);
      if (chipThursday == null) {
        break missingId;
      }

      id = R.id.chip_tuesday;
      Chip chipTuesday = ViewBindings.findChildViewById(rootView, id);
      if (chipTuesday == null) {
        break missingId;
      }

      id = R.id.chip_wednesday;
      Chip chipWednesday = ViewBindings.findChildViewById(rootView, id);
      if (chipWednesday == null) {
        break missingId;
      }

      id = R.id.group_am_pm_end;
      ChipGroup groupAmPmEnd = ViewBindings.findChildViewById(rootView, id);
      if (groupAmPmEnd == null) {
        break missingId;
      }

      id = R.id.group_am_pm_start;
      ChipGroup groupAmPmStart = ViewBindings.findChildViewById(rootView, id);
      if (groupAmPmStart == null) {
        break missingId;
      }

      // groupDays is looked up after all seven day chips, so a layout missing both the group and a
      // day chip reports the chip.
      id = R.id.group_days;
      ChipGroup groupDays = ViewBindings.findChildViewById(rootView, id);
      if (groupDays == null) {
        break missingId;
      }

      id = R.id.text_view_end_time;
      MaterialTextView textViewEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndTime == null) {
        break missingId;
      }

      id = R.id.text_view_how_many;
      MaterialTextView textViewHowMany = ViewBindings.findChildViewById(rootView, id);
      if (textViewHowMany == null) {
        break missingId;
      }

      // This text is required like every other view, so a layout without it fails here even if all
      // the later views exist.
      id = R.id.text_view_info_about_delay;
      MaterialTextView textViewInfoAboutDelay = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoAboutDelay == null) {
        break missingId;
      }

      id = R.id.text_view_start_time;
      MaterialTextView textViewStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartTime == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The wrapper lookups come last, so a missing wrapper is reported only once every button,
      // chip, group and text before it has been found.
      id = R.id.wrapper_end_time;
      LinearLayoutCompat wrapperEndTime = ViewBindings.findChildViewById(rootView, id);
      if (wrapperEndTime == null) {
        break missingId;
      }

      id = R.id.wrapper_how_many;
      LinearLayoutCompat wrapperHowMany = ViewBindings.findChildViewById(rootView, id);
      if (wrapperHowMany == null) {
        break missingId;
      }

      id = R.id.wrapper_start_time;
      LinearLayoutCompat wrapperStartTime = ViewBindings.findChildViewById(rootView, id);
      if (wrapperStartTime == null) {
        break missingId;
      }

      // This line is reached only after all twenty-nine lookups return non-null, and the cast
      // throws ClassCastException if the root is not a ScrollView.
      return new SimplifiedReminderBinding((ScrollView) rootView, buttonAddEndTime,
          buttonAddHowMany, buttonAddStartTime, buttonRemoveEndTime, buttonRemoveHowMany,
          buttonRemoveStartTime, buttonShowNotificationTime, chipAmEnd, chipAmStart, chipFriday,
          chipMonday, chipPmEnd, chipPmStart, chipSaturday, chipSunday, chipThursday, chipTuesday,
          chipWednesday, groupAmPmEnd, groupAmPmStart, groupDays, textViewEndTime, textViewHowMany,
          textViewInfoAboutDelay, textViewStartTime, textViewTitle, wrapperEndTime, wrapperHowMany,
          wrapperStartTime);
    }
    // The full resource name, not the int, goes into the message, so the failure reads as package,
    // type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
