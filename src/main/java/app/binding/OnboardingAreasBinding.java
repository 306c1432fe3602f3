/*
 * Resolves every view of the fragment_onboarding_areas screen under a ConstraintLayout root: an
 * action button, a chip group, a guideline, a header image, four indicator images and a title.
 * inflate produces the detached layout and passes it to bind. bind looks up nine children in a
 * fixed order and stops at the first missing one, throwing a NullPointerException with that view's
 * resource name. A binding therefore exists only when all nine fields are non-null, and callers
 * reach the root through getRoot.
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
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

public final class OnboardingAreasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final ChipGroup groupAreas;

  /**
   * The guideline is held like the visible views, so it must also be present in the layout or bind
   * fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageViewHeader;

  /**
   * indicator1 to indicator4 are separate required fields. They are matched by id to indicator_1
   * through indicator_4, and looked up in that order.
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
  public final MaterialTextView textViewTitle;

  private OnboardingAreasBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAction, @NonNull ChipGroup groupAreas,
      @NonNull Guideline guideline, @NonNull AppCompatImageView imageViewHeader,
      @NonNull AppCompatImageView indicator1, @NonNull AppCompatImageView indicator2,
      @NonNull AppCompatImageView indicator3, @NonNull AppCompatImageView indicator4,
      @NonNull MaterialTextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.groupAreas = groupAreas;
    this.guideline = guideline;
    this.imageViewHeader = imageViewHeader;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicator4 = indicator4;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingAreasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false. parent, if given, only shapes the root's
    // layout parameters unless attachToParent adds the view below.
    View root = inflater.inflate(R.layout.fragment_onboarding_areas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingAreasBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the error path after the block knows which one
    // failed. With indicator_2 and indicator_4 both missing, the message names indicator_2.
    missingId: {
      id = R.id.button_action;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.group_areas;
      ChipGroup groupAreas = ViewBindings.findChildViewById(rootView, id);
      if (groupAreas == null) {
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

      id = R.id.text_view_title;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // This is reached only after all nine checks pass, and the root must be a ConstraintLayout
      // for the cast to succeed.
      return new OnboardingAreasBinding((ConstraintLayout) rootView, buttonAction, groupAreas,
          guideline, imageViewHeader, indicator1, indicator2, indicator3, indicator4, textViewTitle
          );
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
