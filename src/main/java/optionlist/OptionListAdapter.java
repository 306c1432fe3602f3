/*
 * RecyclerView adapter that shows a list of Option values as buttons. submitItems replaces the
 * whole list and redraws every row. onCreateViewHolder inflates a settings-item binding for each
 * row and gives it the shared click callback. onBindViewHolder passes the option at each position
 * to OptionViewHolder.bind.
 */
package optionlist;

import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.WidgetSettingsItemBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;


import app.motivation.model.Option;

public final class OptionListAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Function1<Option, Unit> onClickListener;
    /**
     * Starts empty, so getItemCount is 0 before the first submitItems.
     */
    private List<Option> items = CollectionsKt.emptyList();

    public OptionListAdapter(Function1<? super Option, Unit> onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        // The wider "? super Option" callback is narrowed for storage; it only ever receives
        // Option values.
        this.onClickListener = (Function1<Option, Unit>) onClickListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void submitItems(List<Option> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        items = list;
        // There is no diffing, so every visible row is rebound; for example, submitting three
        // options rebinds three rows.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Every row uses the same layout, so there is one view type.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Option option = items.get(i);
        OptionViewHolder viewHolder = null;
        // Holders of any other type are left unbound.
        if (holder instanceof OptionViewHolder) {
            viewHolder = (OptionViewHolder) holder;
        }
        if (viewHolder != null) {
            viewHolder.bind(option);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // false keeps the row detached, because RecyclerView adds it to the parent itself.
        WidgetSettingsItemBinding binding = WidgetSettingsItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            Lay…          false\n        )");

        return new OptionViewHolder(binding, onClickListener);
    }
}
