/*
 * Holds the settings footer row and forwards each click on its button to the no-argument callback
 * passed at construction.
 */
package app.settings.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SettingsFooterItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FooterViewHolder extends RecyclerView.ViewHolder {

    private final SettingsFooterItemBinding binding;

    private final Function0<Unit> footerClickListener;

    public FooterViewHolder(SettingsFooterItemBinding binding, Function0<Unit> onFooterClicked) {
        super(binding.getRoot());
        this.binding = binding;
        this.footerClickListener = onFooterClicked;
    }

    private static final void dispatchFooterClick(FooterViewHolder holder, View view) {
        holder.footerClickListener.invoke();
    }

    /**
     * The button does nothing until this is called; it uses no item data, so calling it again just
     * installs an equivalent listener.
     */
    public final void bindClickListener() {
        FooterViewHolder holder = this;
        this.binding.buttonIssueInReceiving.setOnClickListener((view) -> dispatchFooterClick(holder, view));
    }
}
