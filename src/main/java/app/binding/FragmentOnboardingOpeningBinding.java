/*
 * Binds the opening onboarding screen, built on a ConstraintLayout, to typed fields: an action
 * button, a guideline, a header image, four indicator images, a subtitle and a title. Both inflate
 * overloads end in bind, which searches the root for each child in a fixed order. bind throws on
 * the first child that is absent, or returns a holder whose references stay fixed for its
 * lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

public final class FragmentOnboardingOpeningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton buttonAction;

  /**
   * The Guideline is held like the visible children and is just as required: bind fails if the
   * layout lacks it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageViewHeader;

  /**
   * The four indicators are separate fields, not a collection. Each one is looked up and required
   * individually, so removing any single one from the layout makes bind throw.
   */
  @NonNull
  public final AppCompatImageView indicator1;

  @NonNull
  public final AppCompatImageView indicator2;

  @NonNull
  public final AppCompatImageView indicator3;

  @NonNull
  public final AppCompatImageView indicator4;

  @NonNull
  public final MaterialTextView textViewSubtitle;

  @NonNull
  public final MaterialTextView textViewTitle;

  private FragmentOnboardingOpeningBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton buttonAction, @NonNull Guideline guideline,
      @NonNull AppCompatImageView imageViewHeader, @NonNull AppCompatImageView indicator1,
      @NonNull AppCompatImageView indicator2, @NonNull AppCompatImageView indicator3,
      @NonNull AppCompatImageView indicator4, @NonNull MaterialTextView textViewSubtitle,
      @NonNull MaterialTextView textViewTitle) {
    this.root = root;
    this.buttonAction = buttonAction;
    this.guideline = guideline;
    this.imageViewHeader = imageViewHeader;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicator4 = indicator4;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentOnboardingOpeningBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false. The root therefore gets no layout parameters
    // from a parent, and the addView branch is never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingOpeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached so that the returned view is this layout's ConstraintLayout. A parent,
    // if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_onboarding_opening, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingOpeningBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Nine lookups run in this fixed order. If indicator_3 were absent, the first five would be
      // found, id would hold R.id.indicator_3 at the break, and the thrown message would name
      // indicator_3 even if later views were also absent.
      id = R.id.button_action;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_view_header;
      AppCompatImageView imageViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeader == null) {
        break missingId;
      }

      id = R.id.indicator_1;
      AppCompatImageView indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator_2;
      AppCompatImageView indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator_3;
      AppCompatImageView indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.indicator_4;
      AppCompatImageView indicator4 = ViewBindings.findChildViewById(rootView, id);
      if (indicator4 == null) {
        break missingId;
      }

      id = R.id.text_view_subtitle;
      MaterialTextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // All nine children are non-null at this point. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentOnboardingOpeningBinding((ConstraintLayout) rootView, buttonAction,
          guideline, imageViewHeader, indicator1, indicator2, indicator3, indicator4,
          textViewSubtitle, textViewTitle);
    }
    // Reached only when a lookup broke out of the block. The integer id becomes a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
