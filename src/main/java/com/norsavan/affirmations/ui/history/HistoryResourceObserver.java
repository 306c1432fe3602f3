/*
 * Receives each history Resource from the view model's LiveData and routes it. Quote lists go to
 * HistoryFragment.onQuotesLoaded, and messages are toasted through the host fragment. Statuses are
 * compared by equality with the singleton instances, so a status matching none of the three is
 * ignored.
 */
package com.norsavan.affirmations.ui.history;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;

import app.ui.extensions.FragmentKt;

import java.util.List;


public final class HistoryResourceObserver<T> implements Observer {
    final Fragment fragment;
    final HistoryFragment historyFragment;

    public HistoryResourceObserver(Fragment fragment,
                                   HistoryFragment historyFragment) {
        super();
        this.fragment = fragment;
        this.historyFragment = historyFragment;
    }

    @Override
    public void onChanged(Object p0) {
        // The value is cast to Resource; any other type fails with a ClassCastException.
        this.handleResource((Resource) p0);
    }

    public final void handleResource(Resource<? extends T> resource) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        Status status = resource.getStatus();
        if (Intrinsics.areEqual(status, Status.Success.INSTANCE)) {
            String message = "";
            Object localData = resource.getData();
            // Success with data shows the list and returns. Success without data falls through to
            // a toast of the message, or an empty string when there is none.
            if (localData != null) {
                List localQuotes = (List) localData;
                HistoryFragment.onQuotesLoaded(this.historyFragment, localQuotes);
                return;
            }
            String it = resource.getMessage();
            if (it == null) {
                it = message;
            }
            resource.getException();
            FragmentKt.showToastMessage(this.fragment, it);
        } else if (Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
            // Errors only produce a toast; the list on screen is left unchanged.
            String it2 = resource.getMessage();
            if (it2 == null) {
                it2 = "";
            }
            resource.getException();
            FragmentKt.showToastMessage(this.fragment, it2);
        } else if (Intrinsics.areEqual(status, Status.Loading.INSTANCE)) {
            // Nothing to show while loading; a finished load arrives as Loading with its data.
            if (resource.getData() != null) {
                HistoryFragment.onQuotesLoaded(this.historyFragment, (List) resource.getData());
            }
        }
    }

}
