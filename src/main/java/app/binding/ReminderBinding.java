/*
 * Holds typed references to the thirty-five views of the fragment_reminder layout, from buttons
 * and chips to three wrapper layouts, so callers never search the tree themselves. Construction
 * runs inflate, then bind, then the private constructor, or starts at bind for a tree inflated
 * elsewhere. bind checks every view in field-name order and stops with an exception at the first
 * one missing, so a returned binding always has all thirty-five set. Besides the public fields,
 * the binding keeps only the root, reached through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

/**
 * Every field points into the same inflated tree, so a change made through a field shows in the
 * tree returned by getRoot. The binding keeps strong references to all of these views for as long
 * as it lives.
 */
public final class ReminderBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayoutCompat to match the cast in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootLayout;

  /**
   * Ten MaterialButton fields follow, each found by its own id. If a view with one of these ids is
   * another class, the assignment in bind throws ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public final MaterialButton buttonAddEndTime;

  @NonNull
  public final MaterialButton buttonAddHowMany;

  @NonNull
  public final MaterialButton buttonAddStartTime;

  @NonNull
  public final MaterialButton buttonAdvanced;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final MaterialButton buttonRemoveEndTime;

  @NonNull
  public final MaterialButton buttonRemoveHowMany;

  @NonNull
  public final MaterialButton buttonRemoveStartTime;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final MaterialButton buttonShowNotificationTime;

  /**
   * The eleven Chip fields are bound independently of the ChipGroup fields below. bind does not
   * check that chipAmStart or chipPmStart sits inside groupAmPmStart, or that the day chips sit
   * inside groupDays.
   */
  @NonNull
  public final Chip chipAmEnd;

  @NonNull
  public final Chip chipAmStart;

  /**
   * Day chips are declared and looked up in alphabetical order, Friday first, so their order here
   * says nothing about weekday order.
   */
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

  @NonNull
  public final MaterialDivider dividerAdvanced;

  @NonNull
  public final MaterialDivider dividerDelete;

  /**
   * The only AppCompatEditText field; a view with id edit_text_name of some other class makes bind
   * fail with ClassCastException, not the missing-view message.
   */
  @NonNull
  public final AppCompatEditText editTextName;

  /**
   * Three ChipGroup fields; selection mode and listeners are not configured here, only the
   * references are stored.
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

  /**
   * R.id.toolbar is also looked up by AdvancedReminderBinding. Each bind searches only beneath its
   * own rootView, so the two bindings never share a toolbar reference.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The wrappers share the root's class but are found by id among the root's descendants like
   * every other field, so the root itself never satisfies these lookups.
   */
  @NonNull
  public final LinearLayoutCompat wrapperEndTime;

  @NonNull
  public final LinearLayoutCompat wrapperHowMany;

  @NonNull
  public final LinearLayoutCompat wrapperStartTime;

  /**
   * Takes the root plus thirty-five views in the same order as bind collects them. Only bind calls
   * it, after every lookup has returned non-null.
   */
  private ReminderBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull MaterialButton buttonAddEndTime, @NonNull MaterialButton buttonAddHowMany,
      @NonNull MaterialButton buttonAddStartTime, @NonNull MaterialButton buttonAdvanced,
      @NonNull MaterialButton buttonDelete, @NonNull MaterialButton buttonRemoveEndTime,
      @NonNull MaterialButton buttonRemoveHowMany, @NonNull MaterialButton buttonRemoveStartTime,
      @NonNull MaterialButton buttonSave, @NonNull MaterialButton buttonShowNotificationTime,
      @NonNull Chip chipAmEnd, @NonNull Chip chipAmStart, @NonNull Chip chipFriday,
      @NonNull Chip chipMonday, @NonNull Chip chipPmEnd, @NonNull Chip chipPmStart,
      @NonNull Chip chipSaturday, @NonNull Chip chipSunday, @NonNull Chip chipThursday,
      @NonNull Chip chipTuesday, @NonNull Chip chipWednesday,
      @NonNull MaterialDivider dividerAdvanced, @NonNull MaterialDivider dividerDelete,
      @NonNull AppCompatEditText editTextName, @NonNull ChipGroup groupAmPmEnd,
      @NonNull ChipGroup groupAmPmStart, @NonNull ChipGroup groupDays,
      @NonNull MaterialTextView textViewEndTime, @NonNull MaterialTextView textViewHowMany,
      @NonNull MaterialTextView textViewInfoAboutDelay, @NonNull MaterialTextView textViewStartTime,
      @NonNull MaterialToolbar toolbar, @NonNull LinearLayoutCompat wrapperEndTime,
      @NonNull LinearLayoutCompat wrapperHowMany, @NonNull LinearLayoutCompat wrapperStartTime) {
    this.rootLayout = rootLayout;
    this.buttonAddEndTime = buttonAddEndTime;
    this.buttonAddHowMany = buttonAddHowMany;
    this.buttonAddStartTime = buttonAddStartTime;
    this.buttonAdvanced = buttonAdvanced;
    this.buttonDelete = buttonDelete;
    this.buttonRemoveEndTime = buttonRemoveEndTime;
    this.buttonRemoveHowMany = buttonRemoveHowMany;
    this.buttonRemoveStartTime = buttonRemoveStartTime;
    this.buttonSave = buttonSave;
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
    this.dividerAdvanced = dividerAdvanced;
    this.dividerDelete = dividerDelete;
    this.editTextName = editTextName;
    this.groupAmPmEnd = groupAmPmEnd;
    this.groupAmPmStart = groupAmPmStart;
    this.groupDays = groupDays;
    this.textViewEndTime = textViewEndTime;
    this.textViewHowMany = textViewHowMany;
    this.textViewInfoAboutDelay = textViewInfoAboutDelay;
    this.textViewStartTime = textViewStartTime;
    this.toolbar = toolbar;
    this.wrapperEndTime = wrapperEndTime;
    this.wrapperHowMany = wrapperHowMany;
    this.wrapperStartTime = wrapperStartTime;
  }

  /**
   * Returns the same root bind received, narrowed to LinearLayoutCompat.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  /**
   * Passing parent while attaching false gives the root layout params from parent without adding
   * it. The manual addView then attaches it only on request, and throws NullPointerException when
   * attachToParent is true and parent is null. Example: inflate(inflater, container, false)
   * returns a detached root sized for container.
   */
  @NonNull
  public static ReminderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step sets id, searches, and breaks on null, so after a break id is the first missing
    // id. With button_save and toolbar both absent, the eight button lookups before button_save
    // succeed, the break happens there, and only button_save is reported.
    missingId: {
      id = R.id.button_add_end_time;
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

      id = R.id.button_advanced;
      MaterialButton buttonAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdvanced == null) {
        break missingId;
      }

      id = R.id.button_delete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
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

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.button_show_notification_time;
      MaterialButton buttonShowNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowNotificationTime == null) {
        break missingId;
      }

      // Each lookup starts a fresh search from the children of rootView; nothing found earlier
      // narrows or speeds later searches.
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

      id = R.id.divider_advanced;
      MaterialDivider dividerAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (dividerAdvanced == null) {
        break missingId;
      }

      id = R.id.divider_delete;
      MaterialDivider dividerDelete = ViewBindings.findChildViewById(rootView, id);
      if (dividerDelete == null) {
        break missingId;
      }

      id = R.id.edit_text_name;
      AppCompatEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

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

      // The last lookup; once it passes, all thirty-five views were found and the constructor call
      // below cannot receive null.
      id = R.id.wrapper_start_time;
      LinearLayoutCompat wrapperStartTime = ViewBindings.findChildViewById(rootView, id);
      if (wrapperStartTime == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root of the wrong class is reported as
      // ClassCastException only when every child view is present.
      return new ReminderBinding((LinearLayoutCompat) rootView, buttonAddEndTime, buttonAddHowMany,
          buttonAddStartTime, buttonAdvanced, buttonDelete, buttonRemoveEndTime,
          buttonRemoveHowMany, buttonRemoveStartTime, buttonSave, buttonShowNotificationTime,
          chipAmEnd, chipAmStart, chipFriday, chipMonday, chipPmEnd, chipPmStart, chipSaturday,
          chipSunday, chipThursday, chipTuesday, chipWednesday, dividerAdvanced, dividerDelete,
          editTextName, groupAmPmEnd, groupAmPmStart, groupDays, textViewEndTime, textViewHowMany,
          textViewInfoAboutDelay, textViewStartTime, toolbar, wrapperEndTime, wrapperHowMany,
          wrapperStartTime);
    }
    // Reached only through a break. The message carries the resource name of id, for example
    // package:id/wrapper_start_time when that is the first view missing, and no partly built
    // binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
