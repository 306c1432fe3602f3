/*
 * Binds the fragment_select_category layout, whose root is a ConstraintLayout rather than a
 * LinearLayoutCompat, to ten typed child views. They are a toolbar, a search field with its input
 * layout, a recycler view inside a card container, a chip group, two text views and two buttons.
 * inflate builds the layout and hands its root to bind. bind looks up each child in a fixed order
 * and calls the private constructor only once all ten are present. The binding holds no adapter or
 * listener; it only exposes views, and the caller wires behavior onto them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

public final class SelectCategoryBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as ConstraintLayout, so constraint-specific calls on the root
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCreateCategory;

  @NonNull
  public final MaterialButton buttonSaveCategory;

  @NonNull
  public final ChipGroup chipGroupPickedCategories;

  @NonNull
  public final MaterialCardView containerRecyclerViewCategories;

  @NonNull
  public final TextInputEditText editTextSearch;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final TextInputLayout textInputLayoutSearch;

  @NonNull
  public final MaterialTextView textViewCategoryTitle;

  @NonNull
  public final MaterialTextView textViewName;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so the only way in is bind. The two MaterialButton and two MaterialTextView parameters
   * are told apart solely by position, so the call in bind must keep this order.
   */
  private SelectCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCreateCategory, @NonNull MaterialButton buttonSaveCategory,
      @NonNull ChipGroup chipGroupPickedCategories,
      @NonNull MaterialCardView containerRecyclerViewCategories,
      @NonNull TextInputEditText editTextSearch, @NonNull RecyclerView recyclerViewCategories,
      @NonNull TextInputLayout textInputLayoutSearch, @NonNull MaterialTextView textViewCategoryTitle,
      @NonNull MaterialTextView textViewName, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonCreateCategory = buttonCreateCategory;
    this.buttonSaveCategory = buttonSaveCategory;
    this.chipGroupPickedCategories = chipGroupPickedCategories;
    this.containerRecyclerViewCategories = containerRecyclerViewCategories;
    this.editTextSearch = editTextSearch;
    this.recyclerViewCategories = recyclerViewCategories;
    this.textInputLayoutSearch = textInputLayoutSearch;
    this.textViewCategoryTitle = textViewCategoryTitle;
    this.textViewName = textViewName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the ConstraintLayout root itself, while parent, if non-null,
    // still supplies matching layout parameters. addView below then attaches it when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCategoryBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.button_create_category;
      MaterialButton buttonCreateCategory = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateCategory == null) {
        break missingId;
      }

      id = R.id.button_save_category;
      MaterialButton buttonSaveCategory = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveCategory == null) {
        break missingId;
      }

      id = R.id.chip_group_picked_categories;
      ChipGroup chipGroupPickedCategories = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupPickedCategories == null) {
        break missingId;
      }

      id = R.id.container_recycler_view_categories;
      MaterialCardView containerRecyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (containerRecyclerViewCategories == null) {
        break missingId;
      }

      id = R.id.edit_text_search;
      TextInputEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      // recycler_view_categories and its container card are both required. A layout that drops the
      // card but keeps the list still fails binding with the card's ID, because the card is
      // checked first.
      id = R.id.recycler_view_categories;
      RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategories == null) {
        break missingId;
      }

      id = R.id.text_input_layout_search;
      TextInputLayout textInputLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSearch == null) {
        break missingId;
      }

      id = R.id.text_view_category_title;
      MaterialTextView textViewCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryTitle == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      MaterialTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only with all ten views found; the cast requires the layout's top element to be a
      // ConstraintLayout, and any other root type throws ClassCastException here.
      return new SelectCategoryBinding((ConstraintLayout) rootView, buttonCreateCategory,
          buttonSaveCategory, chipGroupPickedCategories, containerRecyclerViewCategories,
          editTextSearch, recyclerViewCategories, textInputLayoutSearch, textViewCategoryTitle,
          textViewName, toolbar);
    }
    // id still holds the ID of the lookup that broke out, so the resource name in the message is
    // that of the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
