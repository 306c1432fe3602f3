package ui.backgrounds;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBackgroundUploadBinding;
import app.motivation.model.QuoteBackground;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import collections.m_2;

/**
 * Holder for the upload entry. It has no selection mark; it only shows the lock card and forwards
 * clicks.
 */
public final class UploadBackgroundViewHolder extends RecyclerView.ViewHolder {
    private final ListItemBackgroundUploadBinding binding;
    private final Function1<QuoteBackground, Unit> onClick;

    public UploadBackgroundViewHolder(ListItemBackgroundUploadBinding binding, Function1<? super QuoteBackground, Unit> onClick) {
        super(binding.getRoot());
        m_2.f(binding, "binding");
        m_2.f(onClick, "onClick");
        this.binding = binding;
        this.onClick = (Function1<QuoteBackground, Unit>) onClick;
    }

    private static final void bind$lambda$0(UploadBackgroundViewHolder this$0, QuoteBackground model, View view) {
		m_2.f(this$0, "this$0");
		m_2.f(model, "$model");
		this$0.onClick.invoke(model);
	}

    public final void bind(final QuoteBackground model) {
        m_2.f(model, "model");
        View view = this.binding.cardViewBackgroundAction;
        m_2.e(view, "cardViewBackgroundAction");
        // The card is visible only when the model is locked; otherwise it is gone.
        view.setVisibility(model.isLocked() ^ true ? 8 : 0);
        this.binding.getRoot().setOnClickListener(clickedView -> bind$lambda$0(this, model, clickedView));
    }
}
