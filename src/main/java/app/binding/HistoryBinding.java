/*
 * Binds the fragment_history layout to six children of a LinearLayoutCompat root: a toolbar, a
 * search text field with its TextInputLayout, a RecyclerView, an empty-state container and a
 * go-to-quotes button. inflate inflates the layout and calls bind. bind looks the children up in
 * field order and builds the holder only if all are present, otherwise it throws naming the first
 * missing id.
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

public final class HistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonGoToQuotes;

  @NonNull
  public final TextInputEditText editTextSearch;

  /**
   * Has the same type as the root but is a separate view; getRoot returns the outer
   * LinearLayoutCompat, not this one.
   */
  @NonNull
  public final LinearLayoutCompat emptyContainer;

  @NonNull
  public final RecyclerView recyclerViewHistories;

  @NonNull
  public final TextInputLayout textInputLayoutSearch;

  @NonNull
  public final MaterialToolbar toolbar;

  private HistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonGoToQuotes, @NonNull TextInputEditText editTextSearch,
      @NonNull LinearLayoutCompat emptyContainer, @NonNull RecyclerView recyclerViewHistories,
      @NonNull TextInputLayout textInputLayoutSearch, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonGoToQuotes = buttonGoToQuotes;
    this.editTextSearch = editTextSearch;
    this.emptyContainer = emptyContainer;
    this.recyclerViewHistories = recyclerViewHistories;
    this.textInputLayoutSearch = textInputLayoutSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The class name and the layout resource name differ; only R.layout.fragment_history decides
    // what is inflated and therefore which ids bind must find.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // Each check assigns id before searching, so after a break id holds exactly the id that
    // failed.
    missingId: {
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

      id = R.id.recycler_view_histories;
      RecyclerView recyclerViewHistories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistories == null) {
        break missingId;
      }

      id = R.id.text_input_layout_search;
      TextInputLayout textInputLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSearch == null) {
        break missingId;
      }

      // toolbar is checked last, so a layout that lacks both the search field and the toolbar
      // reports edit_text_search.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; a different root element throws
      // ClassCastException rather than the missing-view exception.
      return new HistoryBinding((LinearLayoutCompat) rootView, buttonGoToQuotes, editTextSearch,
          emptyContainer, recyclerViewHistories, textInputLayoutSearch, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
