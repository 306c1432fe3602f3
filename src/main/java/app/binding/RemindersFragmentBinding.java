/*
 * Inflates the reminders screen on a ConstraintLayout root and binds its toolbar, list, hint,
 * unlock button and the views of its empty state. inflate creates the tree and hands it to bind.
 * bind resolves seven children by id in a fixed order, casts the root and builds the holder. Any
 * absent child stops bind with a NullPointerException giving its resource name. The private
 * constructor means holders come only from these two methods, with every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

public final class RemindersFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonUnlockMore;

  /**
   * A ConstraintLayout Group; setting its visibility applies it to the views it references, so the
   * empty-state views can be shown or hidden through this one field.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView textViewEmptyMessage;

  @NonNull
  public final MaterialTextView textViewEmptyTitle;

  @NonNull
  public final MaterialTextView textViewHint;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Just stores the seven views bind has already found and null-checked.
   */
  private RemindersFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonUnlockMore, @NonNull Group emptyGroup,
      @NonNull RecyclerView recyclerView, @NonNull MaterialTextView textViewEmptyMessage,
      @NonNull MaterialTextView textViewEmptyTitle, @NonNull MaterialTextView textViewHint,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonUnlockMore = buttonUnlockMore;
    this.emptyGroup = emptyGroup;
    this.recyclerView = recyclerView;
    this.textViewEmptyMessage = textViewEmptyMessage;
    this.textViewEmptyTitle = textViewEmptyTitle;
    this.textViewHint = textViewHint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemindersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the ConstraintLayout root, not parent; parent only provides
    // layout params, and attaching is done below when requested.
    View root = inflater.inflate(R.layout.fragment_reminders, parent, false);
    // With attachToParent true, a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemindersFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks follow id-name order: button_unlock_more, group_empty, recycler_view, the two
    // empty-state texts, text_view_hint, toolbar. With both the hint and toolbar missing,
    // text_view_hint is named.
    missingId: {
      id = R.id.button_unlock_more;
      MaterialButton buttonUnlockMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnlockMore == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_view_empty_message;
      MaterialTextView textViewEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyMessage == null) {
        break missingId;
      }

      id = R.id.text_view_empty_title;
      MaterialTextView textViewEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyTitle == null) {
        break missingId;
      }

      id = R.id.text_view_hint;
      MaterialTextView textViewHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewHint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RemindersFragmentBinding((ConstraintLayout) rootView, buttonUnlockMore, emptyGroup,
          recyclerView, textViewEmptyMessage, textViewEmptyTitle, textViewHint, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
