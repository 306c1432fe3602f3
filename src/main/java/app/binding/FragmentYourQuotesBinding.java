/*
 * Gives typed access to the fragment_your_quotes layout: a ConstraintLayout root with a search
 * edit text and its TextInputLayout, a LinearLayoutCompat container, a RecyclerView, an extended
 * floating action button and a toolbar. inflate inflates the layout and calls bind. bind checks
 * the six ids one after another and throws with the name of the first missing one, so every field
 * of a returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norsavan.affirmations.R;

public final class FragmentYourQuotesBinding implements ViewBinding {
  /**
   * The layout root passed to bind and returned by getRoot; it is not looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editTextSearch;

  @NonNull
  public final LinearLayoutCompat emptyContainer;

  @NonNull
  public final ExtendedFloatingActionButton fabAddQuote;

  @NonNull
  public final RecyclerView recyclerViewYourQuotes;

  @NonNull
  public final TextInputLayout textInputLayoutSearch;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind constructs this, with every argument already checked for null.
   */
  private FragmentYourQuotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editTextSearch, @NonNull LinearLayoutCompat emptyContainer,
      @NonNull ExtendedFloatingActionButton fabAddQuote,
      @NonNull RecyclerView recyclerViewYourQuotes,
      @NonNull TextInputLayout textInputLayoutSearch, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.emptyContainer = emptyContainer;
    this.fabAddQuote = fabAddQuote;
    this.recyclerViewYourQuotes = recyclerViewYourQuotes;
    this.textInputLayoutSearch = textInputLayoutSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYourQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the layout root rather than parent; a non-null parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_your_quotes, parent, false);
    if (attachToParent) {
      // parent cannot be null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourQuotesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.edit_text_search;
      // editTextSearch and textInputLayoutSearch are found independently, each by its own id under
      // rootView.
      TextInputEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayoutCompat emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.fab_add_quote;
      ExtendedFloatingActionButton fabAddQuote = ViewBindings.findChildViewById(rootView, id);
      if (fabAddQuote == null) {
        break missingId;
      }

      id = R.id.recycler_view_your_quotes;
      RecyclerView recyclerViewYourQuotes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewYourQuotes == null) {
        break missingId;
      }

      id = R.id.text_input_layout_search;
      TextInputLayout textInputLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSearch == null) {
        break missingId;
      }

      // The toolbar id is shared with other bindings in this package; the search stays under this
      // root, so only this layout's toolbar is bound.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentYourQuotesBinding((ConstraintLayout) rootView, editTextSearch,
          emptyContainer, fabAddQuote, recyclerViewYourQuotes, textInputLayoutSearch, toolbar);
    }
    // Example: a layout with the edit text but no emptyContainer leaves id at emptyContainer, so
    // the message ends in id/emptyContainer and the last four views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
