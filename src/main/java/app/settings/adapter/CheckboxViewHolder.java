/*
 * Row holder for a settings toggle. bind shows the item's icon, text and checked state on the
 * switch, and each change the user makes to the switch is passed as a boolean to the callback
 * given at construction.
 */
package app.settings.adapter;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ToggleableSwitchItemBinding;

import app.settings.SettingsToggleableItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckboxViewHolder extends RecyclerView.ViewHolder {

    private final ToggleableSwitchItemBinding binding;

    private final Function1<Boolean, Unit> checkedChangeListener;

    public CheckboxViewHolder(ToggleableSwitchItemBinding binding, Function1<? super Boolean, Unit> onCheckedChangeListener) {
        super(binding.getRoot());
        this.binding = binding;
        // The cast only narrows the wildcard type; the callback is only ever invoked with Boolean
        // values.
        this.checkedChangeListener = (Function1<Boolean, Unit>) onCheckedChangeListener;
    }

    private static final void dispatchCheckedChange(CheckboxViewHolder holder, CompoundButton buttonView, boolean checked) {
        holder.checkedChangeListener.invoke(checked);
    }

    public final void bind(SettingsToggleableItem obj) {
        this.binding.imageViewIcon.setImageResource(obj.getIcon());
        this.binding.switchTitle.setText(obj.getText());
        // The listener is cleared before setChecked, so restoring the state of a recycled row does
        // not report a change to the callback.
        this.binding.switchTitle.setOnCheckedChangeListener(null);
        this.binding.switchTitle.setChecked(obj.isChecked());
        CheckboxViewHolder holder = this;
        // The listener is attached only after the state is set, so only later toggles reach the
        // callback.
        this.binding.switchTitle.setOnCheckedChangeListener((buttonView, isChecked) -> dispatchCheckedChange(holder, buttonView, isChecked));
    }
}
