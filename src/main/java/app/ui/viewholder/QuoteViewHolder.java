/*
 * Recycler view holder that draws one quote page: the quote text, the joined category names, an
 * optional author, a background image, and favourite and share buttons. bind casts the layer to a
 * quote layer and fills in the texts. It then applies typeface, colours, alignment and size from
 * the layer's text appearance, starts the background image load, and wires the click and touch
 * callbacks. The image load's Disposable is kept and exposed so the owner can cancel it. Tapping
 * favourite notifies the listener, flips the quote's flag locally and redraws the icon.
 */
package app.ui.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.button.MaterialButton;
import com.norsavan.affirmations.R;

import app.binding.ItemQuotesBinding;
import app.motivation.model.BackgroundLayer;
import app.motivation.model.BackgroundSource;
import app.motivation.model.Quote;
import app.motivation.model.TextAppearance;
import app.ui.extensions.ContextKt;
import app.ui.extensions.ImageViewKt;
import app.ui.extensions.ViewGroupKt;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import coil.request.Disposable;

public final class QuoteViewHolder extends BaseViewHolder<BackgroundLayer> {
   private final ItemQuotesBinding binding;
   /**
    * Replaced on every bind with the request for the newly bound background.
    */
   private Disposable backgroundLoadRequest;
   private final Function1<? super Quote, Unit> onShareListener;
   private final Function1<? super Quote, Unit> onFavoriteListener;
   /**
    * Fires on touches of any child of the root view and is attached in bind.
    */
   private final Function0<Unit> onAnyViewTouchEvent;

   public QuoteViewHolder(ItemQuotesBinding binding, Function1<? super Quote, Unit> onShareListener, Function1<? super Quote, Unit> onFavoriteListener, Function0<Unit> onAnyViewTouchEvent) {
      super(binding);
      this.binding = binding;
      this.onShareListener = onShareListener;
      this.onFavoriteListener = onFavoriteListener;
      this.onAnyViewTouchEvent = onAnyViewTouchEvent;
   }

   private final void applyAlignment(TextAppearance textAppearance, boolean withAuthor) {
      // -1 is MATCH_PARENT for both sides, and the params' gravity places the quote container
      // vertically inside its FrameLayout parent.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
      params.gravity = textAppearance.getVerticalAlignment();
      this.binding.containerQuote.setLayoutParams(params);
      // Horizontal and vertical gravity flags are bitwise-ORed, so both apply at once.
      this.binding.containerQuote.setGravity(textAppearance.getHorizontalAlignment() | textAppearance.getVerticalAlignment());
      if (withAuthor) {
         // 80 is Gravity.BOTTOM, which pushes the quote toward the author line below it. Without
         // an author, the OR with 1 (Gravity.CENTER_HORIZONTAL) adds no vertical gravity.
         this.binding.textViewQuote.setGravity(textAppearance.getHorizontalAlignment() | 80);
      } else {
         this.binding.textViewQuote.setGravity(textAppearance.getHorizontalAlignment() | 1);
      }

   }

   private final void applyTextColors(TextAppearance textAppearance) {
      ItemQuotesBinding quotesBinding = this.binding;
      Context context = quotesBinding.getRoot().getContext();
      // With a universal colour the text gets black strokes and a black shadow. Otherwise it gets
      // the hex colour and a half-transparent shadow whose shade depends on dark mode.
      int targetColor = textAppearance.isUseUniversalColor() ? textAppearance.getUniversalColor() : textAppearance.getHexColor();
      quotesBinding.textViewQuote.setTextColor(targetColor);
      quotesBinding.viewDelimiter.setBackgroundColor(targetColor);
      quotesBinding.textViewAuthor.setTextColor(targetColor);
      int shadowColor;
      if (textAppearance.isUseUniversalColor()) {
         // The quote's stroke (0.6) is thicker than the author's (0.3). The shadow has radius 4
         // and no offset, so it surrounds the glyphs evenly.
         shadowColor = ContextCompat.getColor(context, R.color.black);
         quotesBinding.textViewQuote.setStroke(0.6F, shadowColor);
         quotesBinding.textViewQuote.setShadowLayer(4.0F, 0.0F, 0.0F, shadowColor);
         quotesBinding.textViewAuthor.setStroke(0.3F, shadowColor);
      } else {
         // Clears strokes that a universal-colour bind may have left on this holder's views.
         quotesBinding.textViewQuote.resetStroke();
         quotesBinding.textViewAuthor.resetStroke();
         shadowColor = ContextCompat.getColor(context, ContextKt.isDarkMode(context) ? R.color.white_transparent50 : R.color.black_transparent50);
         quotesBinding.textViewQuote.setShadowLayer(4.0F, 0.0F, 0.0F, shadowColor);
      }

      // The author shadow reuses the colour picked in whichever branch ran, so it always matches
      // the quote's shadow.
      quotesBinding.textViewAuthor.setShadowLayer(4.0F, 0.0F, 0.0F, shadowColor);
   }

   // Auto-sized quotes get a taller text box the longer the text is.
   private final void applyTextSize(TextAppearance textAppearance, int textLength) {
      ItemQuotesBinding quotesBinding = this.binding;
      if (textAppearance.isAutoSize()) {
         Resources resources = quotesBinding.getRoot().getResources();
         int quoteTextHeight;
         // Lengths fall into 20-character buckets. For example, a 50-character quote lands in
         // 41–60 and gets _140sdp of height, and anything of 101 or more characters gets _200sdp.
         if (0 <= textLength && textLength < 21) {
            quoteTextHeight = (int)resources.getDimension(R.dimen._100sdp);
         } else if (21 <= textLength && textLength < 41) {
            quoteTextHeight = (int)resources.getDimension(R.dimen._120sdp);
         } else if (41 <= textLength && textLength < 61) {
            quoteTextHeight = (int)resources.getDimension(R.dimen._140sdp);
         } else if (61 <= textLength && textLength < 81) {
            quoteTextHeight = (int)resources.getDimension(R.dimen._160sdp);
         } else if (81 <= textLength && textLength < 101) {
            quoteTextHeight = (int)resources.getDimension(R.dimen._180sdp);
         } else {
            quoteTextHeight = (int)resources.getDimension(R.dimen._200sdp);
         }

         quotesBinding.textViewQuote.getLayoutParams().height = quoteTextHeight;
         // Uniform auto-size between the min and max sizes in steps of the granularity. The final
         // 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel values that getDimension
         // returns (truncated to int).
         TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(quotesBinding.textViewQuote, (int)resources.getDimension(R.dimen.min_quote_text_size), (int)resources.getDimension(R.dimen.max_quote_text_size), (int)resources.getDimension(R.dimen.step_granularity_quote_text), 0);
      } else {
         // Auto-size is switched off only when it is on (0 is AUTO_SIZE_TEXT_TYPE_NONE), because
         // TextView ignores setTextSize while auto-size is active.
         if (TextViewCompat.getAutoSizeTextType(quotesBinding.textViewQuote) != 0) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(quotesBinding.textViewQuote, 0);
         }

         // -2 is WRAP_CONTENT, which undoes a fixed height left by an earlier auto-size bind.
         quotesBinding.textViewQuote.getLayoutParams().height = -2;
         quotesBinding.textViewQuote.setTextSize(textAppearance.getTextSize());
      }

   }

   private final void applyTypeface(TextAppearance textAppearance) {
      ItemQuotesBinding quotesBinding = this.binding;
      quotesBinding.textViewQuote.setTypeface(textAppearance.getDownloadableTypeface().getTypeface());
      quotesBinding.textViewAuthor.setTypeface(textAppearance.getDownloadableTypeface().getTypeface());
   }

   private final void updateFavoriteIcon(Quote quote) {
      MaterialButton favouriteButton;
      if (quote.isInFavorite()) {
         favouriteButton = this.binding.buttonFavourite;
         favouriteButton.setIconResource(R.drawable.ic_heart_filled);
      } else {
         favouriteButton = this.binding.buttonFavourite;
         favouriteButton.setIconResource(R.drawable.ic_heart);
      }

   }

   @Override
   public void bind(BackgroundLayer model) {
      // Unchecked cast, so only QuoteLayer models may be bound here, or a ClassCastException is
      // thrown.
      Quote quote = ((BackgroundLayer.QuoteLayer)model).getQuote();
      BackgroundSource source = model.getSource();
      TextAppearance textAppearance = ((BackgroundLayer.QuoteLayer)model).getTextAppearance();
      ItemQuotesBinding quotesBinding = this.binding;
      quotesBinding.textViewQuote.setText(quote.getText());
      // Joins with ", " and no prefix or suffix. The limit of -1 means no limit, so the "..."
      // marker never appears.
      quotesBinding.textViewCategory.setText(ArraysKt.joinToString(quote.getCategoryNames(), ", ", "", "", -1, "...", null));
      String author = quote.getAuthor();
      // An author counts only when it is non-null and not blank. The same test chooses the
      // alignment mode below.
      if (!(author == null || StringsKt.isBlank(author))) {
         quotesBinding.containerAuthor.setVisibility(0);
         quotesBinding.textViewAuthor.setText(quote.getAuthor());
      } else {
         quotesBinding.containerAuthor.setVisibility(8);
      }

      this.applyTypeface(textAppearance);
      this.applyTextColors(textAppearance);
      this.applyAlignment(textAppearance, !(author == null || StringsKt.isBlank(author)));
      this.applyTextSize(textAppearance, quote.getText().length());
      // Keeps the returned Disposable, replacing the one from any earlier bind.
      this.backgroundLoadRequest = ImageViewKt.loadImage$default(this.binding.imageViewBackground, source, null, 2, null);
      // The listener runs before the flag flips, so it receives the quote in its pre-tap favourite
      // state. The icon is then redrawn from the new state.
      this.binding.buttonFavourite.setOnClickListener(view -> {
         this.onFavoriteListener.invoke(quote);
         quote.setInFavorite(!quote.isInFavorite());
         this.updateFavoriteIcon(quote);
      });
      this.binding.buttonShare.setOnClickListener(view -> this.onShareListener.invoke(quote));
      // Sets the icon for the newly bound quote so that a reused holder does not keep the previous
      // quote's heart.
      this.updateFavoriteIcon(quote);
      FrameLayout root = quotesBinding.getRoot();
      // Gives every child of the root the shared touch callback.
      ViewGroupKt.setTouchActionForChildren(root, this.onAnyViewTouchEvent);
   }

   public final Disposable getBackgroundLoadRequest() {
      return this.backgroundLoadRequest;
   }

   public final void setBackgroundLoadRequest(Disposable backgroundLoadRequest) {
      this.backgroundLoadRequest = backgroundLoadRequest;
   }
}
