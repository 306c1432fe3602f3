/*
 * Holds typed references to the views of a score dialog layout and produces them either by
 * inflating that layout or by binding a root that is already inflated. inflate turns the layout
 * resource into a view tree, optionally attaches it, and hands the tree's root to bind. bind looks
 * up every required child by id and gives them all to the private constructor, so an instance
 * exists only when each view was found. All fields are final, so a binding keeps pointing at the
 * same views for its lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

/**
 * None of the public fields can be null: bind throws before construction if any lookup fails, and
 * the constructor is reachable only through bind.
 */
public final class DialogNetPromoterScoreBinding implements ViewBinding {
  /**
   * The view getRoot returns; it is the same object that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button10;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButton button3;

  @NonNull
  public final MaterialButton button4;

  @NonNull
  public final MaterialButton button5;

  @NonNull
  public final MaterialButton button6;

  @NonNull
  public final MaterialButton button7;

  @NonNull
  public final MaterialButton button8;

  @NonNull
  public final MaterialButton button9;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final AppCompatEditText editTextMessage;

  @NonNull
  public final Flow flowScores;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final MaterialTextView textViewFooter;

  @NonNull
  public final MaterialTextView textViewThumbLabel;

  @NonNull
  public final MaterialTextView textViewTitle;

  @NonNull
  public final MaterialCardView wrapperMessage;

  /**
   * Stores each reference as given, without checks; bind is its only caller and never passes null.
   */
  private DialogNetPromoterScoreBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton button1, @NonNull MaterialButton button10,
      @NonNull MaterialButton button2, @NonNull MaterialButton button3,
      @NonNull MaterialButton button4, @NonNull MaterialButton button5,
      @NonNull MaterialButton button6, @NonNull MaterialButton button7,
      @NonNull MaterialButton button8, @NonNull MaterialButton button9,
      @NonNull MaterialButton buttonClose, @NonNull MaterialButton buttonNext,
      @NonNull AppCompatEditText editTextMessage, @NonNull Flow flowScores,
      @NonNull ProgressBar progressBar, @NonNull AppCompatSeekBar seekBar,
      @NonNull MaterialTextView textViewFooter, @NonNull MaterialTextView textViewThumbLabel,
      @NonNull MaterialTextView textViewTitle, @NonNull MaterialCardView wrapperMessage) {
    this.root = root;
    this.button1 = button1;
    this.button10 = button10;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonClose = buttonClose;
    this.buttonNext = buttonNext;
    this.editTextMessage = editTextMessage;
    this.flowScores = flowScores;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.textViewFooter = textViewFooter;
    this.textViewThumbLabel = textViewThumbLabel;
    this.textViewTitle = textViewTitle;
    this.wrapperMessage = wrapperMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogNetPromoterScoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own top view instead of
    // parent, which bind needs for its lookups and cast; parent, when non-null, still supplies the
    // layout parameters for that view.
    View root = inflater.inflate(R.layout.dialog_net_promoter_score, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; with
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated layout surfaces here as the exception thrown by bind,
    // after the view may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate; rootView must be a
   * ConstraintLayout whose descendants carry all twenty required ids, or the call throws.
   */
  @NonNull
  public static DialogNetPromoterScoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order, with button_10 right after button_1, and only the first
      // missing id is reported: if button_10 and seek_bar are both absent, the exception names
      // button_10 and seek_bar is never checked.
      id = R.id.button_1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_10;
      MaterialButton button10 = ViewBindings.findChildViewById(rootView, id);
      if (button10 == null) {
        break missingId;
      }

      id = R.id.button_2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      MaterialButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      MaterialButton button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button_5;
      MaterialButton button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button_6;
      MaterialButton button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button_7;
      MaterialButton button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button_8;
      MaterialButton button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button_9;
      MaterialButton button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.button_close;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_next;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.edit_text_message;
      AppCompatEditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.flow_scores;
      Flow flowScores = ViewBindings.findChildViewById(rootView, id);
      if (flowScores == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.text_view_footer;
      MaterialTextView textViewFooter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFooter == null) {
        break missingId;
      }

      id = R.id.text_view_thumb_label;
      MaterialTextView textViewThumbLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewThumbLabel == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.wrapper_message;
      MaterialCardView wrapperMessage = ViewBindings.findChildViewById(rootView, id);
      if (wrapperMessage == null) {
        break missingId;
      }

      // The cast comes only after every lookup succeeded, so a root of the wrong type whose
      // children are all present fails here with ClassCastException rather than with the missing
      // view message.
      return new DialogNetPromoterScoreBinding((ConstraintLayout) rootView, button1, button10,
          button2, button3, button4, button5, button6, button7, button8, button9, buttonClose,
          buttonNext, editTextMessage, flowScores, progressBar, seekBar, textViewFooter,
          textViewThumbLabel, textViewTitle, wrapperMessage);
    }
    // Reaching this line means a break fired, so id still holds the id of the failed lookup;
    // getResourceName turns that number into a readable name with package, type and entry parts,
    // and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind never returns a partial binding; callers see this NullPointerException
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
