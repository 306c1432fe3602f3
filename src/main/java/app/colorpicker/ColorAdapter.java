/*
 * Shows ColorItem rows in a RecyclerView. ListAdapter diffs each submitted list with
 * ColorDiffCallback, onCreateViewHolder inflates a row binding, and onBindViewHolder passes the
 * item at a position to its ColorViewHolder. That holder sends row clicks to the listener given to
 * the constructor.
 */
package app.colorpicker;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import app.binding.ColorItemBinding;
import app.motivation.model.ColorItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorAdapter extends ListAdapter<ColorItem, ColorViewHolder> {
    /**
     * Every holder this adapter creates gets this same callback, so one function receives clicks
     * from all rows.
     */
    private final Function1<ColorItem, Unit> itemClickListener;

    public ColorAdapter(Function1<? super ColorItem, Unit> onItemClicked) {
        super(new ColorDiffCallback());
        this.itemClickListener = (Function1<ColorItem, Unit>) onItemClicked;
    }

    @Override
    public void submitList(List<ColorItem> list) {
        // ListAdapter diffs the new list against the current one with ColorDiffCallback before the
        // rows update.
        super.submitList(list);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        Object item = this.getCurrentList().get(position);
        holder.bind((ColorItem) item);
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ColorItemBinding itemBinding = ColorItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ColorViewHolder(itemBinding, this.itemClickListener);
    }
}
