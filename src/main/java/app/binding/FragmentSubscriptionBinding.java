/*
 * Holds typed references to a subscription screen layout with plan cards, promotional images and
 * texts, prices, buttons, a progress bar and a toolbar. inflate turns the layout into a view tree
 * and passes its root to bind, which finds twenty-three required children by id and gives them to
 * the private constructor. Any missing one stops the lookups and raises an exception naming it.
 * The root is stored twice, as root and as layout, and every field is final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

/**
 * The five numbered promo images and five numbered promo texts are held as separate fields, with
 * no collection tying them together.
 */
public final class FragmentSubscriptionBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout, matching both casts in bind; a root of another layout type
   * cannot be bound.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton buttonPolicy;

  @NonNull
  public final MaterialButton buttonStart;

  @NonNull
  public final MaterialCardView cardViewAnnualPlan;

  @NonNull
  public final MaterialCardView cardViewMonthlyPlan;

  /**
   * Not looked up by id: bind assigns it the cast rootView, so layout and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * A constraint helper found like any other child; its absence fails bind just as a missing
   * visible view would.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageViewPromo1;

  @NonNull
  public final AppCompatImageView imageViewPromo2;

  @NonNull
  public final AppCompatImageView imageViewPromo3;

  @NonNull
  public final AppCompatImageView imageViewPromo4;

  @NonNull
  public final AppCompatImageView imageViewPromo5;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView textViewAnnualPlan;

  @NonNull
  public final MaterialTextView textViewDiscount;

  @NonNull
  public final MaterialTextView textViewMonthlyPlan;

  @NonNull
  public final MaterialTextView textViewPromo1;

  @NonNull
  public final MaterialTextView textViewPromo2;

  @NonNull
  public final MaterialTextView textViewPromo3;

  @NonNull
  public final MaterialTextView textViewPromo4;

  @NonNull
  public final MaterialTextView textViewPromo5;

  @NonNull
  public final MaterialTextView textViewYearlyPrice;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores every reference without checks; bind is the only caller and passes rootView for both
   * root and layout.
   */
  private FragmentSubscriptionBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton buttonPolicy, @NonNull MaterialButton buttonStart,
      @NonNull MaterialCardView cardViewAnnualPlan,
      @NonNull MaterialCardView cardViewMonthlyPlan, @NonNull ConstraintLayout layout,
      @NonNull Guideline guideline, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView imageViewPromo1, @NonNull AppCompatImageView imageViewPromo2,
      @NonNull AppCompatImageView imageViewPromo3, @NonNull AppCompatImageView imageViewPromo4,
      @NonNull AppCompatImageView imageViewPromo5, @NonNull MaterialTextView materialTextView,
      @NonNull ProgressBar progressBar, @NonNull MaterialTextView textViewAnnualPlan,
      @NonNull MaterialTextView textViewDiscount, @NonNull MaterialTextView textViewMonthlyPlan,
      @NonNull MaterialTextView textViewPromo1, @NonNull MaterialTextView textViewPromo2,
      @NonNull MaterialTextView textViewPromo3, @NonNull MaterialTextView textViewPromo4,
      @NonNull MaterialTextView textViewPromo5, @NonNull MaterialTextView textViewYearlyPrice,
      @NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.buttonPolicy = buttonPolicy;
    this.buttonStart = buttonStart;
    this.cardViewAnnualPlan = cardViewAnnualPlan;
    this.cardViewMonthlyPlan = cardViewMonthlyPlan;
    this.layout = layout;
    this.guideline = guideline;
    this.imageView = imageView;
    this.imageViewPromo1 = imageViewPromo1;
    this.imageViewPromo2 = imageViewPromo2;
    this.imageViewPromo3 = imageViewPromo3;
    this.imageViewPromo4 = imageViewPromo4;
    this.imageViewPromo5 = imageViewPromo5;
    this.materialTextView = materialTextView;
    this.progressBar = progressBar;
    this.textViewAnnualPlan = textViewAnnualPlan;
    this.textViewDiscount = textViewDiscount;
    this.textViewMonthlyPlan = textViewMonthlyPlan;
    this.textViewPromo1 = textViewPromo1;
    this.textViewPromo2 = textViewPromo2;
    this.textViewPromo3 = textViewPromo3;
    this.textViewPromo4 = textViewPromo4;
    this.textViewPromo5 = textViewPromo5;
    this.textViewYearlyPrice = textViewYearlyPrice;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's top view rather than parent, which is
    // what bind casts; parent, if given, still supplies its layout parameters.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    // Attaching happens before bind, so if a view turns out to be missing, the root has already
    // been added to parent when the exception is thrown; parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated view, not just one from inflate; rootView must be a ConstraintLayout
   * whose descendants carry all twenty-three ids.
   */
  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null, so only the earliest missing id is
      // reported; with image_view_promo3 and toolbar both absent, the message names
      // image_view_promo3.
      id = R.id.button_policy;
      MaterialButton buttonPolicy = ViewBindings.findChildViewById(rootView, id);
      if (buttonPolicy == null) {
        break missingId;
      }

      id = R.id.button_start;
      MaterialButton buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.card_view_annual_plan;
      MaterialCardView cardViewAnnualPlan = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAnnualPlan == null) {
        break missingId;
      }

      id = R.id.card_view_monthly_plan;
      MaterialCardView cardViewMonthlyPlan = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMonthlyPlan == null) {
        break missingId;
      }

      // This cast sits between the card lookups and the guideline lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException here once the first four views are found, while
      // a missing button_policy on such a root still yields the missing view exception first.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The five promo images are looked up one by one in numeric order; a gap at any number stops
      // bind there.
      id = R.id.image_view_promo1;
      AppCompatImageView imageViewPromo1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPromo1 == null) {
        break missingId;
      }

      id = R.id.image_view_promo2;
      AppCompatImageView imageViewPromo2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPromo2 == null) {
        break missingId;
      }

      id = R.id.image_view_promo3;
      AppCompatImageView imageViewPromo3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPromo3 == null) {
        break missingId;
      }

      id = R.id.image_view_promo4;
      AppCompatImageView imageViewPromo4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPromo4 == null) {
        break missingId;
      }

      id = R.id.image_view_promo5;
      AppCompatImageView imageViewPromo5 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPromo5 == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view_annual_plan;
      MaterialTextView textViewAnnualPlan = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnnualPlan == null) {
        break missingId;
      }

      id = R.id.text_view_discount;
      MaterialTextView textViewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscount == null) {
        break missingId;
      }

      id = R.id.text_view_monthly_plan;
      MaterialTextView textViewMonthlyPlan = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonthlyPlan == null) {
        break missingId;
      }

      // The promo texts come after the plan and discount texts, so a missing text_view_promo1 is
      // reported only if every image and plan view before it was found.
      id = R.id.text_view_promo1;
      MaterialTextView textViewPromo1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromo1 == null) {
        break missingId;
      }

      id = R.id.text_view_promo2;
      MaterialTextView textViewPromo2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromo2 == null) {
        break missingId;
      }

      id = R.id.text_view_promo3;
      MaterialTextView textViewPromo3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromo3 == null) {
        break missingId;
      }

      id = R.id.text_view_promo4;
      MaterialTextView textViewPromo4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromo4 == null) {
        break missingId;
      }

      id = R.id.text_view_promo5;
      MaterialTextView textViewPromo5 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromo5 == null) {
        break missingId;
      }

      id = R.id.text_view_yearly_price;
      MaterialTextView textViewYearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewYearlyPrice == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-three children and the root cast
      // succeeded.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again for root; it is the same object already held in layout, so the two
      // constructor arguments always match.
      return new FragmentSubscriptionBinding((ConstraintLayout) rootView, buttonPolicy, buttonStart,
          cardViewAnnualPlan, cardViewMonthlyPlan, layout, guideline, imageView, imageViewPromo1,
          imageViewPromo2, imageViewPromo3, imageViewPromo4, imageViewPromo5, materialTextView,
          progressBar, textViewAnnualPlan, textViewDiscount, textViewMonthlyPlan, textViewPromo1,
          textViewPromo2, textViewPromo3, textViewPromo4, textViewPromo5, textViewYearlyPrice,
          toolbar);
    }
    // Only reached through a break, so id holds the failed lookup's id; getResourceName turns it
    // into its full resource name and throws Resources.NotFoundException if the id is not in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure; the caller gets this NullPointerException with the
    // readable id in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
