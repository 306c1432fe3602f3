/*
 * Binds one QuoteCategory to a list row. It loads the category image with Coil or shows its
 * default icon, sets the name, picks a locked, checked or unchecked marker, and routes row clicks.
 * bind is the only public entry. It first cancels the previous image request, then installs a
 * click listener that hands the bound category to one of three callbacks, chosen by its locked and
 * selected flags.
 */
package app.ui.categories;

import coil.Coil;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.norsavan.affirmations.R;

import app.binding.ListItemCategoryBinding;

import app.motivation.model.QuoteCategory;

import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;
import coil.size.Precision;
import coil.size.Scale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    private final ListItemCategoryBinding binding;
    /**
     * Pending Coil request from the last bind with an image URL; the next bind disposes it.
     */
    private Disposable disposable;

    private final Function1<QuoteCategory, Unit> onCategorySelected;
    private final Function1<QuoteCategory, Unit> onCategoryUnselected;
    private final Function1<QuoteCategory, Unit> onLockedCategoryClicked;

    public CategoryViewHolder(
            ListItemCategoryBinding binding,
            Function1<? super QuoteCategory, Unit> onCategorySelected,
            Function1<? super QuoteCategory, Unit> onCategoryUnselected,
            Function1<? super QuoteCategory, Unit> onLockedCategoryClicked
    ) {
        super(binding.getRoot());

        this.binding = binding;
        // These casts only narrow the generic type; each callback is invoked with a QuoteCategory,
        // which a function accepting any supertype takes.
        this.onCategorySelected = (Function1<QuoteCategory, Unit>) onCategorySelected;
        this.onCategoryUnselected = (Function1<QuoteCategory, Unit>) onCategoryUnselected;
        this.onLockedCategoryClicked = (Function1<QuoteCategory, Unit>) onLockedCategoryClicked;
    }

    // -------------------- Helper Methods --------------------

    private void dispatchCategoryClick(QuoteCategory category) {
        Function1<QuoteCategory, Unit> callback;
        // Locked wins over selection: a locked, selected category goes to onLockedCategoryClicked,
        // never to onCategoryUnselected.
        if (category.isLocked()) {
            callback = this.onLockedCategoryClicked;
        } else if (category.isSelected()) {
            callback = this.onCategoryUnselected;
        } else {
            callback = this.onCategorySelected;
        }
        callback.invoke(category);
    }

    private void showLockedIcon() {
        binding.imageViewSelection.setImageResource(R.drawable.ic_locked2);
    }

    private void showCheckedIcon() {
        binding.imageViewSelection.setImageResource(R.drawable.ic_checked);
    }

    private void showUncheckedIcon() {
        binding.imageViewSelection.setImageResource(R.drawable.ic_unchecked);
    }

    private void updateIcon(QuoteCategory category) {
        // Same precedence as dispatchCategoryClick, so the marker shown matches the callback a
        // click will reach.
        if (category.isLocked()) {
            showLockedIcon();
        } else {
            if (category.isSelected()) {
                showCheckedIcon();
            } else {
                showUncheckedIcon();
            }
        }
    }

    // -------------------- Click Handler --------------------
    private static void handleClick(CategoryViewHolder holder, QuoteCategory category, View view) {
        holder.dispatchCategoryClick(category);
    }

    public void bind(QuoteCategory category) {
        ListItemCategoryBinding binding = this.binding;

        // A recycled holder may still have a load in flight for its previous category; without
        // disposing it, that image could land in this row.
        if (this.disposable != null) {
            this.disposable.dispose();
        }

        if (category.getImageUrl() != null) {
            ShapeableImageView imageView = binding.imageViewCategory;

            String imageUrl = category.getImageUrl();
            Context context = imageView.getContext();
            ImageLoader imageLoader = Coil.imageLoader(context);

            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext())
                    .data(imageUrl)
                    .target(imageView);

            // من الـ QuoteCategory نفسه
            builder.placeholder(category.getDefaultIcon());
            builder.crossfade(300);
            // The default icon is used both while loading and on failure, so a failed load still
            // shows the category's own icon.
            builder.error(category.getDefaultIcon());
            // FILL with EXACT precision makes the image cover the view, cropping as needed, at
            // exactly the requested size.
            builder.scale(Scale.FILL);
            builder.precision(Precision.EXACT);
            builder.transformations();

            ImageRequest request = builder.build();
            disposable = imageLoader.enqueue(request);
        } else {
            Drawable defaultIcon = category.getDefaultIcon();
            binding.imageViewCategory.setImageDrawable(defaultIcon);
        }

        binding.textViewName.setText(category.getName());
        updateIcon(category);

        CategoryViewHolder holder = this;
        // The lambda captures this bind's category, so a click uses the flags the category had
        // when bound; rebinding replaces the listener.
        binding.getRoot().setOnClickListener(view -> handleClick(holder, category, view));
    }
}
