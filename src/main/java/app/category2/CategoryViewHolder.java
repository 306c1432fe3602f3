/*
 * Draws one Category row and forwards taps on it. bind sets the image, the name and a checked or
 * unchecked mark from isSelected, then points the row's click listener at the category just bound.
 */
package app.category2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norsavan.affirmations.R;

import app.binding.ListItemCategoryBinding;

import app.motivation.model.Category;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    private final ListItemCategoryBinding binding;

    private final Function1<Category, Unit> onCategoryClicked;

    public CategoryViewHolder(ListItemCategoryBinding binding, Function1<? super Category, Unit> onPopularCategoryClicked) {
        super(binding.getRoot());

        this.binding = binding;
        this.onCategoryClicked = (Function1<Category, Unit>) onPopularCategoryClicked;
    }

    /**
     * Passes the bound category, not the clicked view, to the callback.
     */
    private static final void onItemClick(CategoryViewHolder viewHolder, Category category, View view) {
        viewHolder.onCategoryClicked.invoke(category);
    }

    private final void showChecked() {
        binding.imageViewSelection.setImageResource(R.drawable.ic_checked);
    }

    private final void showUnchecked() {
        binding.imageViewSelection.setImageResource(R.drawable.ic_unchecked);
    }

    private final void updateCheckState(Category category) {
        if (category.isSelected()) {
            showChecked();
        } else {
            showUnchecked();
        }
    }

    public final void bind(Category category) {
        ListItemCategoryBinding binding = this.binding;
        // Every row shows the same default image, whatever the category.
        binding.imageViewCategory.setImageResource(R.drawable.ic_default_category_image);
        binding.textViewName.setText(category.getName());
        updateCheckState(category);

        // Replaced on each bind, so a recycled holder reports the category it now shows rather
        // than the one it showed before.
        this.binding.getRoot().setOnClickListener(view -> CategoryViewHolder.onItemClick(this, category, view));
    }

}
