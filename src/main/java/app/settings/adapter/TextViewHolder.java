/*
 * Holds a settings header row whose root view is itself the text view; bind copies the
 * TextOption's text into it, and the row takes no click callback.
 */
package app.settings.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SettingsHeaderItemBinding;

import app.settings.TextOption;

public final class TextViewHolder extends RecyclerView.ViewHolder {

    private final SettingsHeaderItemBinding binding;

    public TextViewHolder(SettingsHeaderItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(TextOption obj) {
        this.binding.getRoot().setText(obj.getText());
    }
}
