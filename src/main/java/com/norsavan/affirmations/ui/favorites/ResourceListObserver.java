/*
 * Turns each favourites Resource from the view model into screen state. When a list arrives, it
 * shows or hides the empty placeholder and the search field and hands the list to the fragment's
 * adapter. The search filter then works on that adapter. Messages without data are shown as a
 * toast on the given fragment.
 */
package com.norsavan.affirmations.ui.favorites;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;
import app.ui.extensions.FragmentKt;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;

/**
 * Renders favourites list results: Success with data updates the list, Success without data and
 * Error show a toast, Loading is ignored unless it carries the finished data.
 */
public final class ResourceListObserver<T> implements Observer {
    final Fragment fragment;
    final FavoritesFragment favoritesFragment;

    public ResourceListObserver(Fragment fragment, FavoritesFragment favoritesFragment) {
        this.fragment = fragment;
        this.favoritesFragment = favoritesFragment;
    }

    @Override
    public void onChanged(Object value) {
        onResource((Resource) value);
    }

    public final void onResource(Resource<? extends T> value) {
        Intrinsics.checkNotNullParameter(value, "resource");
        Status status = value.getStatus();
        // Any status that carries data takes this branch, so a Loading resource with a list
        // updates the screen just as Success does.
        boolean isSuccess = Intrinsics.areEqual(status, Status.Success.INSTANCE) || value.getData() != null;
        String text = "";
        String message;
        if (isSuccess) {
            T data = value.getData();
            Unit handled;
            if (data != null) {
                // The data is cast to List, so data of any other type fails here with
                // ClassCastException.
                List list = (List)data;
                View emptyContainer = FavoritesFragment.access$getBinding(favoritesFragment).emptyContainer;
                Intrinsics.checkNotNullExpressionValue(emptyContainer, "binding.emptyContainer");
                // For a list of zero quotes the placeholder is visible while the input layout and
                // the search field are gone. For three quotes it is the reverse.
                emptyContainer.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);

                View textInputLayoutSearch = FavoritesFragment.access$getBinding(favoritesFragment).textInputLayoutSearch;
                Intrinsics.checkNotNullExpressionValue(textInputLayoutSearch, "binding.textInputLayoutSearch");
                Collection collection = (Collection)list;
                textInputLayoutSearch.setVisibility(!collection.isEmpty() ? View.VISIBLE : View.GONE);

                View editTextSearch = FavoritesFragment.access$getBinding(favoritesFragment).editTextSearch;
                Intrinsics.checkNotNullExpressionValue(editTextSearch, "binding.editTextSearch");
                editTextSearch.setVisibility(collection.isEmpty() ? View.GONE : View.VISIBLE);

                // The list is handed to the adapter only after the visibility changes above.
                FavoritesFragment.access$getQuoteAdapter(favoritesFragment).submitList(list);
                handled = Unit.INSTANCE;
            } else {
                handled = null;
            }
            if (handled != null) {
                return;
            }
            // Success with null data shows its message, or an empty text when the message is null.
            message = value.getMessage();
            if (message != null) {
                text = message;
            }
        } else {
            if (!Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
                Intrinsics.areEqual(status, Status.Loading.INSTANCE);
                return;
            }
            message = value.getMessage();
            if (message != null) {
                text = message;
            }
        }
        value.getException();
        // Only two cases reach this toast: Success without data, and Error.
        FragmentKt.showToastMessage(this.fragment, text);
    }
}
