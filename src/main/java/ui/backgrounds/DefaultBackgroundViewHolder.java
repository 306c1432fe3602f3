package ui.backgrounds;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBackgroundDefaultBinding;
import app.motivation.model.QuoteBackground;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import collections.m_2;

/**
 * Holder for the "no background" entry. It only shows the selection mark and forwards clicks.
 */
public final class DefaultBackgroundViewHolder extends RecyclerView.ViewHolder {
    private final ListItemBackgroundDefaultBinding binding;
    private final Function1<QuoteBackground, Unit> onClick;

    public DefaultBackgroundViewHolder(ListItemBackgroundDefaultBinding binding, Function1<? super QuoteBackground, Unit> onClick) {
        super(binding.getRoot());
        m_2.f(binding, "binding");
        m_2.f(onClick, "onClick");
        this.binding = binding;
        this.onClick = (Function1<QuoteBackground, Unit>) onClick;
    }

    private final void hideIndicator() {
        this.binding.imageViewSelected.setVisibility(8);
    }

    private final void showIndicator() {
        this.binding.imageViewSelected.setVisibility(0);
    }

    private static final void bind$lambda$0(DefaultBackgroundViewHolder this$0, QuoteBackground model, View view) {
		m_2.f(this$0, "this$0");
		m_2.f(model, "$model");
		this$0.onClick.invoke(model);
	}

    /**
     * Both visibility branches run on every bind, so a recycled view never keeps the previous
     * item's selection mark.
     */
    public final void bind(final QuoteBackground model) {
        m_2.f(model, "model");
        if (model.isSelected()) {
            showIndicator();
        } else {
            hideIndicator();
        }
        // The listener is replaced on each bind, so the click always reports the model bound last,
        // not the one from an earlier position.
        this.binding.getRoot().setOnClickListener(view -> bind$lambda$0(this, model, view));
    }
}
