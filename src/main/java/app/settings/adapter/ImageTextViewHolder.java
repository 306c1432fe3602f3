/*
 * Row holder for a settings entry with an icon and a title: bind fills both from a SettingsItem
 * and makes title clicks report that item to the callback.
 */
package app.settings.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SettingsItemBinding;

import app.settings.SettingsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageTextViewHolder extends RecyclerView.ViewHolder {

    private final SettingsItemBinding binding;

    private final Function1<SettingsItem, Unit> clickListener;

    public ImageTextViewHolder(SettingsItemBinding binding, Function1<? super SettingsItem, Unit> onClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        // The cast only narrows the wildcard type; the callback is only ever given SettingsItem
        // values.
        this.clickListener = (Function1<SettingsItem, Unit>) onClickListener;
    }

    private static final void dispatchClick(ImageTextViewHolder holder, SettingsItem item, View view) {
        holder.clickListener.invoke(item);
    }

    public final void bind(SettingsItem obj) {
        this.binding.imageViewIcon.setImageResource(obj.getIcon());
        this.binding.titleButton.setText(obj.getText());
        ImageTextViewHolder holder = this;
        // The lambda captures obj, so after a recycled row is rebound, clicks report the newest
        // item rather than the first one shown.
        this.binding.titleButton.setOnClickListener((view) -> dispatchClick(holder, obj, view));
    }
}
