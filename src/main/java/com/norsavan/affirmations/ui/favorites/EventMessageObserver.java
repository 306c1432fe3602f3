/*
 * Handles one-shot feedback events from the favourites view model. Each event's content is read
 * once through getContentIfNotHandled, and nothing happens when that returns null. A Loading
 * resource whose data is true opens the feedback screen. An Error resource, or a Loading resource
 * without data, shows its message as a toast on the given fragment.
 */
package com.norsavan.affirmations.ui.favorites;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;
import com.norsavan.affirmations.ui.core.UiEvent;
import app.ui.extensions.BottomNavKt;
import app.ui.extensions.FragmentKt;
import kotlin.Unit;
import navhost.FragmentNavigation;
import androidx.navigation.NavDirections;

public final class EventMessageObserver<T> implements Observer {
    final Fragment fragment;
    final FavoritesFragment favoritesFragment;

    public EventMessageObserver(Fragment fragment, FavoritesFragment favoritesFragment) {
        this.fragment = fragment;
        this.favoritesFragment = favoritesFragment;
    }

    @Override
    public void onChanged(Object value) {
        onEvent((UiEvent) value);
    }

    public final void onEvent(UiEvent<? extends T> value) {
        Intrinsics.checkNotNullParameter(value, "event");
        Resource resource = (Resource) value.getContentIfNotHandled();
        if (resource != null) {
            Status status = resource.getStatus();
            // The flag is true for the Loading status, and only that branch reads the event's
            // boolean data.
            boolean isSuccess = Intrinsics.areEqual(status, Status.Loading.INSTANCE);
            String text = "";
            String message;
            if (isSuccess) {
                Object data = resource.getData();
                Unit handled;
                if (data != null) {
                    // The data is cast to Boolean. True navigates to the feedback screen; false
                    // does nothing, yet both count as handled, so no toast follows.
                    if ((Boolean) data) {
                        NavDirections directions = FavoritesFragmentDirections.Companion.actionToFeedbackFragment();
                        BottomNavKt.navigate(FragmentNavigation.findNavController(favoritesFragment), directions);
                    }
                    handled = Unit.INSTANCE;
                } else {
                    handled = null;
                }
                if (handled != null) {
                    return;
                }
                // A Loading event without data falls through to a toast of its message, or of an
                // empty text when the message is null.
                message = resource.getMessage();
                if (message != null) {
                    text = message;
                }
            } else {
                // The empty event (Success, sent before the answer) is ignored without a toast.
                if (!Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
                    Intrinsics.areEqual(status, Status.Success.INSTANCE);
                    return;
                }
                message = resource.getMessage();
                if (message != null) {
                    text = message;
                }
            }
            resource.getException();
            // Only two cases reach this toast: Error, and Loading with null data.
            FragmentKt.showToastMessage(this.fragment, text);
        }
    }
}
