/*
 * Row holder that renders one Option as a MaterialButton. bind sets the button's label, shows a
 * checkmark icon when the option is checked, and sets a click handler that passes that option to
 * the callback supplied by the adapter.
 */
package optionlist;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.norsavan.affirmations.R;

import app.binding.WidgetSettingsItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


import app.motivation.model.Option;

public final class OptionViewHolder
        extends RecyclerView.ViewHolder {

    private final WidgetSettingsItemBinding binding;
    private final Function1<Option, Unit> onClickListener;

    public OptionViewHolder(WidgetSettingsItemBinding binding, Function1<? super Option, Unit> onClickListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");

        this.binding = binding;
        this.onClickListener = (Function1<Option, Unit>) onClickListener;
    }
    /**
     * Static target of the click lambda; it forwards the option captured at bind time.
     */
    private static final void onButtonClick(
            final OptionViewHolder this$0,
            final Option $obj,
            View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($obj, "$obj");
        this$0.onClickListener.invoke($obj);
    }
    public final void bind(Option option) {
        Intrinsics.checkNotNullParameter(option, "obj");

        MaterialButton root = binding.getRoot();
        root.setText(option.getText());

        // Replaced on every bind because holders are reused; the lambda captures this row's
        // current option.
        root.setOnClickListener(v -> onButtonClick(this, option, v));

        if (option.isChecked()) {
            root.setIconResource(R.drawable.ic_widget_checked);
        } else {
            // Cleared explicitly so a reused row that showed a checkmark does not keep it.
            root.setIcon(null);
        }
    }
}
