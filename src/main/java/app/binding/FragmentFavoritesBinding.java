/*
 * Holds typed references to a favourites screen layout: a toolbar, a search text field and its
 * input layout, a list, and an empty state container with a button. inflate hands the inflated
 * root to bind, which finds the six required children by id and builds the binding only if every
 * one is found, throwing with the first missing id otherwise. The fields are final, so each
 * binding keeps the same views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norsavan.affirmations.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final MaterialButton buttonGoToQuotes;

  @NonNull
  public final TextInputEditText editTextSearch;

  /**
   * A separate view from root, found by id among the layout's children, though it has the same
   * type as root.
   */
  @NonNull
  public final LinearLayoutCompat emptyContainer;

  @NonNull
  public final RecyclerView recyclerViewFavourites;

  @NonNull
  public final TextInputLayout textInputLayoutSearch;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentFavoritesBinding(@NonNull LinearLayoutCompat root,
      @NonNull MaterialButton buttonGoToQuotes, @NonNull TextInputEditText editTextSearch,
      @NonNull LinearLayoutCompat emptyContainer, @NonNull RecyclerView recyclerViewFavourites,
      @NonNull TextInputLayout textInputLayoutSearch, @NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.buttonGoToQuotes = buttonGoToQuotes;
    this.editTextSearch = editTextSearch;
    this.emptyContainer = emptyContainer;
    this.recyclerViewFavourites = recyclerViewFavourites;
    this.textInputLayoutSearch = textInputLayoutSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own top view rather than parent, so
    // bind receives the view it must cast; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups follow this order and stop at the first failure, so with both edit_text_search and
      // toolbar missing, only edit_text_search is named.
      id = R.id.button_go_to_quotes;
      MaterialButton buttonGoToQuotes = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToQuotes == null) {
        break missingId;
      }

      id = R.id.edit_text_search;
      TextInputEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.empty_container;
      LinearLayoutCompat emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_favourites;
      RecyclerView recyclerViewFavourites = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFavourites == null) {
        break missingId;
      }

      id = R.id.text_input_layout_search;
      TextInputLayout textInputLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass; a root of another type then throws
      // ClassCastException.
      return new FragmentFavoritesBinding((LinearLayoutCompat) rootView, buttonGoToQuotes,
          editTextSearch, emptyContainer, recyclerViewFavourites, textInputLayoutSearch, toolbar);
    }
    // id still holds the id whose lookup failed, and getResourceName expands it to a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
