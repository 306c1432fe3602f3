package app.recycler;

import androidx.recyclerview.widget.DiffUtil;

import app.motivation.model.BackgroundLayer;

/**
 * Compares home feed layers: a quote layer is the same item as another for the same quote, a
 * dialog layer as another for the same dialog on the same side. A layer object is only unchanged
 * against itself, so every reload rebinds (new background, text appearance or favourite state).
 */
public final class HomeItemDiffCallback extends DiffUtil.ItemCallback<BackgroundLayer> {

   @Override
   public boolean areItemsTheSame(BackgroundLayer oldItem, BackgroundLayer newItem) {
      if (oldItem instanceof BackgroundLayer.QuoteLayer && newItem instanceof BackgroundLayer.QuoteLayer) {
         return ((BackgroundLayer.QuoteLayer) oldItem).getQuote().getQuoteId()
               == ((BackgroundLayer.QuoteLayer) newItem).getQuote().getQuoteId();
      }
      if (oldItem instanceof BackgroundLayer.HomeScreenDialogLayer && newItem instanceof BackgroundLayer.HomeScreenDialogLayer) {
         BackgroundLayer.HomeScreenDialogLayer oldDialog = (BackgroundLayer.HomeScreenDialogLayer) oldItem;
         BackgroundLayer.HomeScreenDialogLayer newDialog = (BackgroundLayer.HomeScreenDialogLayer) newItem;
         return oldDialog.getHomeScreenDialog() == newDialog.getHomeScreenDialog()
               && oldDialog.getRelativePosition() == newDialog.getRelativePosition();
      }
      return false;
   }

   @Override
   public boolean areContentsTheSame(BackgroundLayer oldItem, BackgroundLayer newItem) {
      return oldItem == newItem;
   }
}
