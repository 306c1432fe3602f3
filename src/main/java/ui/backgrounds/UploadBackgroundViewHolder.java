/*
 * Binds the upload row: it shows the action card only when the entry is locked and sends row taps,
 * locked or not, to the callback it was built with, which the list adapter supplies as its upload
 * handler.
 */
package ui.backgrounds;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBackgroundUploadBinding;
import app.motivation.model.QuoteBackground;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class UploadBackgroundViewHolder extends RecyclerView.ViewHolder {
    private final ListItemBackgroundUploadBinding binding;
    private final Function1<QuoteBackground, Unit> onClick;

    public UploadBackgroundViewHolder(ListItemBackgroundUploadBinding binding, Function1<? super QuoteBackground, Unit> onClick) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.binding = binding;
        this.onClick = (Function1<QuoteBackground, Unit>) onClick;
    }

    private static final void bind$lambda$0(UploadBackgroundViewHolder this$0, QuoteBackground model, View view) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter(model, "$model");
		this$0.onClick.invoke(model);
	}

    public final void bind(final QuoteBackground model) {
        Intrinsics.checkNotNullParameter(model, "model");
        View view = this.binding.cardViewBackgroundAction;
        Intrinsics.checkNotNullExpressionValue(view, "cardViewBackgroundAction");
        // A locked entry gives 0 (View.VISIBLE) and an unlocked one gives 8 (View.GONE), since
        // isLocked() ^ true negates the flag.
        view.setVisibility(model.isLocked() ^ true ? 8 : 0);
        // Set on each bind so a recycled row forwards its current entry rather than a stale one.
        this.binding.getRoot().setOnClickListener(clickedView -> bind$lambda$0(this, model, clickedView));
    }
}
