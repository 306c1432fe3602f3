/*
 * Holds typed references to the views of the fragment_categories layout, so callers use fields
 * instead of repeated lookups. inflate builds the view tree, optionally adds it to a parent, and
 * hands the root to bind. bind looks up each of the twelve required child views by id and only
 * then constructs the binding, so an instance never exists with a missing view. When a lookup
 * fails, bind throws NullPointerException naming that id instead of returning.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

public final class CategoriesFragmentBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to CoordinatorLayout. getRoot returns it
   * unchanged, so callers get the top of the tree that every public field lives under.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ChipGroup chipGroupPickedCategories;

  @NonNull
  public final NestedScrollView containerChipGroup;

  @NonNull
  public final TextInputEditText editTextSearch;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final MaterialCardView popularContainer;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final RecyclerView recyclerViewPopularCategories;

  @NonNull
  public final MaterialTextView textViewChipsTitle;

  @NonNull
  public final MaterialTextView textViewTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputLayout wrapperEditTextSearch;

  private CategoriesFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ChipGroup chipGroupPickedCategories,
      @NonNull NestedScrollView containerChipGroup, @NonNull TextInputEditText editTextSearch,
      @NonNull CollapsingToolbarLayout mainCollapsing, @NonNull MaterialCardView popularContainer,
      @NonNull RecyclerView recyclerViewCategories,
      @NonNull RecyclerView recyclerViewPopularCategories,
      @NonNull MaterialTextView textViewChipsTitle, @NonNull MaterialTextView textViewTitle,
      @NonNull MaterialToolbar toolbar, @NonNull TextInputLayout wrapperEditTextSearch) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.chipGroupPickedCategories = chipGroupPickedCategories;
    this.containerChipGroup = containerChipGroup;
    this.editTextSearch = editTextSearch;
    this.mainCollapsing = mainCollapsing;
    this.popularContainer = popularContainer;
    this.recyclerViewCategories = recyclerViewCategories;
    this.recyclerViewPopularCategories = recyclerViewPopularCategories;
    this.textViewChipsTitle = textViewChipsTitle;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.wrapperEditTextSearch = wrapperEditTextSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent forced to false and attaches by hand afterwards, because
   * LayoutInflater.inflate with true returns the parent rather than the new root, and bind must
   * receive the root. The parent is still passed so the root gets layout params from it. parent
   * may be null only when attachToParent is false; otherwise addView is called on null and throws
   * NullPointerException.
   */
  @NonNull
  public static CategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first null, so when several views are absent only
   * the first in this order is reported. For example, if only toolbar is missing, the ten earlier
   * lookups succeed, id holds R.id.toolbar at the break, and the exception names that id.
   */
  @NonNull
  public static CategoriesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: every break jumps past the return to the error path below, with id still set
    // to the lookup that failed.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.chip_group_picked_categories;
      ChipGroup chipGroupPickedCategories = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupPickedCategories == null) {
        break missingId;
      }

      id = R.id.container_chip_group;
      NestedScrollView containerChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (containerChipGroup == null) {
        break missingId;
      }

      id = R.id.edit_text_search;
      TextInputEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.main_collapsing;
      CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.popular_container;
      MaterialCardView popularContainer = ViewBindings.findChildViewById(rootView, id);
      if (popularContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_categories;
      RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategories == null) {
        break missingId;
      }

      id = R.id.recycler_view_popular_categories;
      RecyclerView recyclerViewPopularCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPopularCategories == null) {
        break missingId;
      }

      id = R.id.text_view_chips_title;
      MaterialTextView textViewChipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewChipsTitle == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wrapper_edit_text_search;
      TextInputLayout wrapperEditTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (wrapperEditTextSearch == null) {
        break missingId;
      }

      // The cast happens only after all twelve lookups succeed, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new CategoriesFragmentBinding((CoordinatorLayout) rootView, appBar,
          chipGroupPickedCategories, containerChipGroup, editTextSearch, mainCollapsing,
          popularContainer, recyclerViewCategories, recyclerViewPopularCategories,
          textViewChipsTitle, textViewTitle, toolbar, wrapperEditTextSearch);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
