/*
 * Binds the random background row: it toggles a selection indicator from the selected flag, shows
 * the action card only for locked entries, and forwards row taps to onClick. Every bind resets
 * both views and the listener because RecyclerView reuses holders.
 */
package ui.backgrounds;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBackgroundRandomBinding;
import app.motivation.model.QuoteBackground;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class RandomBackgroundViewHolder extends RecyclerView.ViewHolder {
    private final ListItemBackgroundRandomBinding binding;
    private final Function1<QuoteBackground, Unit> onClick;

    public RandomBackgroundViewHolder(ListItemBackgroundRandomBinding binding, Function1<? super QuoteBackground, Unit> onClick) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.binding = binding;
        this.onClick = (Function1<QuoteBackground, Unit>) onClick;
    }

    private final void hideIndicator() {
        this.binding.imageViewSelected.setVisibility(8);
    }

    private final void showIndicator() {
        this.binding.imageViewSelected.setVisibility(0);
    }

    private static final void bind$lambda$0(RandomBackgroundViewHolder this$0, QuoteBackground model, View view) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter(model, "$model");
		this$0.onClick.invoke(model);
	}

    public final void bind(final QuoteBackground model) {
        Intrinsics.checkNotNullParameter(model, "model");
        if (model.isSelected()) {
            showIndicator();
        } else {
            hideIndicator();
        }
        View view = this.binding.cardViewBackgroundAction;
        Intrinsics.checkNotNullExpressionValue(view, "binding.cardViewBackgroundAction");
        // isLocked() ^ true is the negation, so a locked entry gets 0 (View.VISIBLE) and an
        // unlocked one gets 8 (View.GONE).
        view.setVisibility(model.isLocked() ^ true ? 8 : 0);
        // The listener captures this bind's entry, and taps go to onClick even when the entry is
        // locked, leaving any lock handling to the callback.
        this.binding.getRoot().setOnClickListener(clickedView -> bind$lambda$0(this, model, clickedView));
    }
}
