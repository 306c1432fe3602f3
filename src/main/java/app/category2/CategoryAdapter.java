/*
 * Shows a list of Category rows in a RecyclerView, matching old and new items through
 * CategoryDiffCallback. Each row's holder is inflated from ListItemCategoryBinding and receives
 * the click callback given at construction, which it calls with the tapped category.
 */
package app.category2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import app.binding.ListItemCategoryBinding;

import app.category.CategoryDiffCallback;

import app.motivation.model.Category;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CategoryAdapter extends ListAdapter<Category, CategoryViewHolder> {

    private final Function1<Category, Unit> categoryClickListener;

    private List<Category> categories = new ArrayList<>();

    public CategoryAdapter(Function1<? super Category, Unit> onCategoryClicked) {
        super(new CategoryDiffCallback());
        this.categoryClickListener = (Function1<Category, Unit>) onCategoryClicked;
    }

    @Override
    public void submitList(List<Category> newList) {
        // A fresh ArrayList is built on every call, and a null list becomes an empty one.
        // ListAdapter ignores a list it already holds, so a caller that mutates and re-submits the
        // same list still gets a diff.
        categories = new ArrayList<>();
        categories.addAll(newList != null ? newList : CollectionsKt.emptyList());
        super.submitList(categories);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Category category = getItem(position);
        holder.bind(category);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemCategoryBinding binding = ListItemCategoryBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        // Every holder shares the one click callback passed to the constructor.
        return new CategoryViewHolder(binding, categoryClickListener);
    }

}
