/*
 * Binds one Category to a list row and passes the user's taps to three callbacks supplied at
 * construction. bind loads the category image or its fallback, sets the name, and picks the
 * selection and lock icons from the category's flags. For editable categories it also wires a
 * popup menu whose edit and delete items call their own callbacks. Because holders are reused
 * across rows, bind cancels the previous image request and re-registers click listeners, so each
 * tap reports the category bound last.
 */
package app.ui.category;

import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemViewCategoryBinding;
import app.motivation.model.Category;

import com.google.android.material.imageview.ShapeableImageView;
import com.norsavan.affirmations.R;

import imageloading.ImageLoaders;
import coil.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coil.request.Disposable;
import coil.request.ImageRequest;

import sizing.PrecisionMode;
import sizing.UrlParser;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    private final ListItemViewCategoryBinding binding;

    private final Function1<Category, Unit> categoryClickListener;

    private final Function1<Category, Unit> editClickListener;

    private final Function1<Category, Unit> onDeleteClicked;
    private final boolean hideLockIcon;
    /**
     * Image load from the latest bind. The next bind disposes it before starting a new one, so a
     * request for an earlier row does not target the reused view.
     */
    private Disposable imageRequest;

    public CategoryViewHolder(ListItemViewCategoryBinding binding, Function1<? super Category, Unit> onCategoryClicked, Function1<? super Category, Unit> onEditClicked, Function1<? super Category, Unit> onDeleteClicked, boolean hideLockIcon) {
        super(binding.getRoot());
        this.binding = binding;
        // The parameters accept callbacks typed on supertypes of Category. The casts narrow them
        // to Category-typed fields, which this class only ever invokes with a Category.
        this.categoryClickListener = (Function1<Category, Unit>) onCategoryClicked;
        this.editClickListener = (Function1<Category, Unit>) onEditClicked;
        this.onDeleteClicked = (Function1<Category, Unit>) onDeleteClicked;
        this.hideLockIcon = hideLockIcon;
    }

    private static final void showPopupMenu(PopupMenu popup, CategoryViewHolder holder, Category category, View view) {
        // The listener is set after showing, on the PopupMenu built in bind, so each tap replaces
        // the listener from the previous one.
        popup.show();
        popup.setOnMenuItemClickListener(item -> handleMenuItemClick(holder, category, item));
    }

    private static final boolean handleMenuItemClick(CategoryViewHolder holder, Category category, MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_edit) {
            holder.editClickListener.invoke(category);
            return true;
        }
        // Menu items other than edit and delete are still reported as handled but fire no
        // callback.
        if (menuItem.getItemId() != R.id.action_delete) {
            return true;
        }
        holder.onDeleteClicked.invoke(category);
        return true;
    }

    private static final void handleItemClick(CategoryViewHolder holder, Category category, View view) {
        holder.categoryClickListener.invoke(category);
    }

    private final void showLockedIcon() {
        this.binding.imageViewLocked.setImageResource(R.drawable.ic_category_locked);
    }

    private final void showSelectedIcon() {
        this.binding.imageViewSelection.setImageResource(R.drawable.ic_category_selected);
    }

    private final void showUnUnselectedIcon() {
        this.binding.imageViewSelection.setImageDrawable(null);
    }

    private final void showUnlockedIcon() {
        this.binding.imageViewLocked.setImageResource(R.drawable.ic_category_unlocked);
    }

    private final void showUnselectedIcon() {
        this.binding.imageViewSelection.setImageResource(R.drawable.ic_category_unselected);
    }

    private final void decideLockedOrUnlocked(Category category) {
        if (category.isLocked()) {
            showLockedIcon();
        } else {
            showUnlockedIcon();
        }
    }

    private final void decideSelection(Category category) {
        // A locked category never shows a selection mark, even when isSelected is true. The image
        // is cleared rather than set to the unselected drawable.
        if (category.isLocked()) {
            showUnUnselectedIcon();
        } else if (category.isSelected()) {
            showSelectedIcon();
        } else {
            showUnselectedIcon();
        }
    }

    public final void bind(Category category) {
        ListItemViewCategoryBinding listItemViewCategoryBinding = this.binding;
        Disposable currentRequest = this.imageRequest;
        if (currentRequest != null) {
            currentRequest.dispose();
        }
        // With no URL the fallback drawable is set directly. Otherwise the fallback serves as the
        // placeholder while loading and as the error image.
        if (category.getImageUrl() != null) {
            ShapeableImageView shapeableImageView = listItemViewCategoryBinding.imageViewCategory;
            String imageUrl = category.getImageUrl();
            ImageLoader imageService = ImageLoaders.get(shapeableImageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(shapeableImageView.getContext()).data(imageUrl).target(shapeableImageView);
            builder.placeholder(category.getFallbackImage());
            // The loaded image fades in over 300 milliseconds.
            builder.crossfade(300);
            builder.error(category.getFallbackImage());
            builder.scale(UrlParser.FIT);
            builder.precision(PrecisionMode.EXACT);
            this.imageRequest = imageService.enqueue(builder.build());
        } else {
            listItemViewCategoryBinding.imageViewCategory.setImageDrawable(category.getFallbackImage());
        }
        listItemViewCategoryBinding.textViewName.setText(category.getName());
        decideSelection(category);
        // Visibility 8 is View.GONE and 0 is View.VISIBLE. While the lock icon is hidden, its
        // locked or unlocked drawable is left unchanged.
        if (this.hideLockIcon) {
            listItemViewCategoryBinding.imageViewLocked.setVisibility(8);
        } else {
            listItemViewCategoryBinding.imageViewLocked.setVisibility(0);
            decideLockedOrUnlocked(category);
        }
        if (category.isEditable()) {
            listItemViewCategoryBinding.imageViewDots.setVisibility(0);
            // This runs after the hideLockIcon branch, so editable categories hide the lock icon
            // even when hideLockIcon is false.
            listItemViewCategoryBinding.imageViewLocked.setVisibility(8);
            // A new PopupMenu is built on every bind of an editable row, themed by wrapping the
            // dots view's context with the popup style. The dots click listener captures it
            // together with the current category.
            final PopupMenu popup = new PopupMenu(new ContextThemeWrapper(listItemViewCategoryBinding.imageViewDots.getContext(), R.style.Widget_Motivation_PopupMenu), listItemViewCategoryBinding.imageViewDots);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.menu_edit_category, popup.getMenu());
            listItemViewCategoryBinding.imageViewDots.setOnClickListener(view -> showPopupMenu(popup, this, category, view));
        } else {
            listItemViewCategoryBinding.imageViewDots.setVisibility(8);
        }
        // The row click listener is replaced on every bind, so a tap always reports the most
        // recently bound category.
        listItemViewCategoryBinding.getRoot().setOnClickListener(view -> handleItemClick(this, category, view));
    }
}
