/*
 * Binds the default background row: it toggles a selection indicator from the entry's selected
 * flag and forwards taps on the whole row to the onClick callback it was built with.
 */
package ui.backgrounds;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBackgroundDefaultBinding;
import app.motivation.model.QuoteBackground;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class DefaultBackgroundViewHolder extends RecyclerView.ViewHolder {
    private final ListItemBackgroundDefaultBinding binding;
    private final Function1<QuoteBackground, Unit> onClick;

    public DefaultBackgroundViewHolder(ListItemBackgroundDefaultBinding binding, Function1<? super QuoteBackground, Unit> onClick) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.binding = binding;
        this.onClick = (Function1<QuoteBackground, Unit>) onClick;
    }

    private final void hideIndicator() {
        // 8 is View.GONE, so the hidden indicator takes no space; the 0 in showIndicator is
        // View.VISIBLE.
        this.binding.imageViewSelected.setVisibility(8);
    }

    private final void showIndicator() {
        this.binding.imageViewSelected.setVisibility(0);
    }

    private static final void bind$lambda$0(DefaultBackgroundViewHolder this$0, QuoteBackground model, View view) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter(model, "$model");
		this$0.onClick.invoke(model);
	}

    public final void bind(final QuoteBackground model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Both branches are needed because a reused row may still show the indicator from its
        // previous entry.
        if (model.isSelected()) {
            showIndicator();
        } else {
            hideIndicator();
        }
        // Replaced on every bind so a reused holder reports the entry it now shows, not one from
        // an earlier position.
        this.binding.getRoot().setOnClickListener(view -> bind$lambda$0(this, model, view));
    }
}
