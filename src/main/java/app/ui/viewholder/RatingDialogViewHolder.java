/*
 * View holder that draws a home-screen dialog card over a background image: illustration, title,
 * subtitle, optional description, optional five-star row, and one or two buttons. bind casts the
 * layer to a dialog layer, loads the background, and hands the dialog model to bindDialog.
 * bindDialog fills the views from resource ids and hides the description or secondary button when
 * its id is -1. Stars appear only for highlighted dialogs, and tapping one fills it and every star
 * before it. Button taps pass the dialog model to the callbacks given to the constructor.
 */
package app.ui.viewholder;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.norsavan.affirmations.R;

import app.binding.HomeScreenDialogBinding;
import app.motivation.model.BackgroundLayer;
import app.motivation.model.OnboardingFeature;
import app.ui.extensions.ImageViewKt;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class RatingDialogViewHolder extends BaseViewHolder<BackgroundLayer> {
   private final HomeScreenDialogBinding binding;
   private final Function1<? super OnboardingFeature, Unit> onPrimaryClicked;
   private final Function1<? super OnboardingFeature, Unit> onSecondaryClicked;

   public RatingDialogViewHolder(HomeScreenDialogBinding binding, Function1<? super OnboardingFeature, Unit> onPrimaryClicked, Function1<? super OnboardingFeature, Unit> onSecondaryClicked) {
      super(binding);
      this.binding = binding;
      this.onPrimaryClicked = onPrimaryClicked;
      this.onSecondaryClicked = onSecondaryClicked;
   }

   private final void bindDialog(OnboardingFeature homeScreenDialog) {
      HomeScreenDialogBinding dialogBinding = this.binding;
      dialogBinding.imageViewIllustration.setImageResource(homeScreenDialog.getImageRes());
      dialogBinding.textViewTitle.setText(homeScreenDialog.getTitleRes());
      dialogBinding.textViewSubtitle.setText(homeScreenDialog.getSubtitleRes());
      // -1 means there is no description. The view is hidden with GONE (8) so it takes no space
      // and does not show text from an earlier bind.
      if (homeScreenDialog.getDescriptionRes() == -1) {
         dialogBinding.textViewDescription.setVisibility(8);
      } else {
         dialogBinding.textViewDescription.setVisibility(0);
         dialogBinding.textViewDescription.setText(homeScreenDialog.getDescriptionRes());
      }

      // Star listeners are attached only for highlighted dialogs; otherwise all five stars are
      // hidden.
      if (homeScreenDialog.isHighlighted()) {
         this.setStarClickListeners();
         this.showRatingStars();
      } else {
         this.hideRatingStars();
      }

      dialogBinding.buttonPrimary.setText(homeScreenDialog.getButtonRes());
      // The lambda captures the model bound now, replacing the listener from any earlier bind.
      dialogBinding.buttonPrimary.setOnClickListener(view -> this.onPrimaryClicked.invoke(homeScreenDialog));
      // The same -1 rule applies as for the description. The secondary listener is set only when
      // the button is shown.
      if (homeScreenDialog.getSecondaryButtonRes() == -1) {
         dialogBinding.buttonSecondary.setVisibility(8);
      } else {
         dialogBinding.buttonSecondary.setVisibility(0);
         dialogBinding.buttonSecondary.setText(homeScreenDialog.getSecondaryButtonRes());
         dialogBinding.buttonSecondary.setOnClickListener(view -> this.onSecondaryClicked.invoke(homeScreenDialog));
      }

   }

   private final void hideRatingStars() {
      HomeScreenDialogBinding dialogBinding = this.binding;
      dialogBinding.imageViewRating1.setVisibility(8);
      dialogBinding.imageViewRating2.setVisibility(8);
      dialogBinding.imageViewRating3.setVisibility(8);
      dialogBinding.imageViewRating4.setVisibility(8);
      dialogBinding.imageViewRating5.setVisibility(8);
   }

   private final void setStarClickListeners() {
      // The five stars in on-screen order, with index 0 being the first. Each listener captures
      // this same sequence, which updateStars walks again on every tap.
      Sequence<AppCompatImageView> stars = SequencesKt.sequenceOf(new AppCompatImageView[]{this.binding.imageViewRating1, this.binding.imageViewRating2, this.binding.imageViewRating3, this.binding.imageViewRating4, this.binding.imageViewRating5});
      int index = 0;

      for(Iterator<AppCompatImageView> iterator = stars.iterator(); iterator.hasNext(); ++index) {
         AppCompatImageView star = iterator.next();
         // Copied into a local that never changes so each lambda captures its own index; the loop
         // counter itself keeps changing and cannot be captured.
         int selectedIndex = index;
         star.setOnClickListener(view -> this.updateStars(stars, selectedIndex));
      }

   }

   private final void showRatingStars() {
      HomeScreenDialogBinding dialogBinding = this.binding;
      dialogBinding.imageViewRating1.setVisibility(0);
      dialogBinding.imageViewRating2.setVisibility(0);
      dialogBinding.imageViewRating3.setVisibility(0);
      dialogBinding.imageViewRating4.setVisibility(0);
      dialogBinding.imageViewRating5.setVisibility(0);
   }

   // Fills every star up to the selected one and empties the rest.
   private final void updateStars(Sequence<? extends ImageView> stars, int selectedIndex) {
      // For example, tapping the third star passes 2, so stars 0–2 get the "on" image and stars
      // 3–4 the "off" one.
      int index = 0;

      for(Iterator<? extends ImageView> iterator = stars.iterator(); iterator.hasNext(); ++index) {
         Object item = iterator.next();
         ((ImageView)item).setImageResource(index <= selectedIndex ? R.drawable.rate_star_big_on : R.drawable.rate_star_big_off);
      }

   }

   @Override
   public void bind(BackgroundLayer model) {
      // Unchecked cast, so only HomeScreenDialogLayer models may reach this holder.
      BackgroundLayer.HomeScreenDialogLayer homeScreenModel = (BackgroundLayer.HomeScreenDialogLayer)model;
      ImageViewKt.loadImage$default(this.binding.imageViewBackground, model.getSource(), null, 2, null);
      this.bindDialog(homeScreenModel.getHomeScreenDialog());
   }
}
