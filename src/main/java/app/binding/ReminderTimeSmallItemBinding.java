/*
 * Binds the list_item_reminder_time_small layout in the same shape as ReminderTimeItemBinding: a
 * LinearLayoutCompat root with required text views textViewTime and textViewAmPm. inflate creates
 * the tree and hands the root to bind. bind builds the binding only once both views are found and
 * otherwise throws NullPointerException with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

public final class ReminderTimeSmallItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView textViewAmPm;

  @NonNull
  public final MaterialTextView textViewTime;

  private ReminderTimeSmallItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView textViewAmPm, @NonNull MaterialTextView textViewTime) {
    this.rootView = rootView;
    this.textViewAmPm = textViewAmPm;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The root is never attached by the inflater, whose attach mode would return the parent. It is
   * added with addView only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ReminderTimeSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_reminder_time_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderTimeSmallItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out leaves id on the failed lookup. am_pm is tried first, so it is the one reported
    // when both are missing.
    missingId: {
      id = R.id.text_view_am_pm;
      MaterialTextView textViewAmPm = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmPm == null) {
        break missingId;
      }

      id = R.id.text_view_time;
      MaterialTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      return new ReminderTimeSmallItemBinding((LinearLayoutCompat) rootView, textViewAmPm,
          textViewTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
