/*
 * Reacts to each settings Resource from WidgetSettingsViewModel. A list of options is bound into
 * the fragment's adapter; an error, or a success without data, becomes a toast; a loading state
 * without data is ignored. One fragment reference is used for the toast and the other for binding,
 * and WidgetSettingsFragment passes itself for both.
 */
package com.norsavan.affirmations.ui.settings.widget.settings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;

import app.ui.extensions.FragmentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceObserver<T> implements Observer {
    final Fragment fragment;
    final WidgetSettingsFragment settingsFragment;

    public ResourceObserver(Fragment fragment, WidgetSettingsFragment settingsFragment) {
        this.fragment = fragment;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onChanged(Object obj) {
        // LiveData calls this raw entry point, which casts the value and delegates to the typed
        // overload.
        onChanged((Resource) obj);
    }

    public final void onChanged(Resource<? extends T> resource) {
        Resource<? extends T> resource2 = resource;
        Intrinsics.checkNotNullParameter(resource2, "resource");
        Status status = resource2.getStatus();
        String message = "";
        // Loading that already carries data is treated like success, so a list that arrives with a
        // loading state is shown at once.
        if (Intrinsics.areEqual(status, Status.Success.INSTANCE) || (Intrinsics.areEqual(status, Status.Loading.INSTANCE) && resource2.getData() != null)) {
            T data = resource2.getData();
            Unit unit = null;
            if (data != null) {
                // Unchecked cast: the data is bound as the option list of the settings screen.
                WidgetSettingsFragment.bindSettingsOf(this.settingsFragment, (List) data);
                unit = Unit.INSTANCE;
            }
            // Reached only when the status matched but the data was null; a toast then shows the
            // resource's message, or an empty one if it has none.
            if (unit == null) {
                String message2 = resource2.getMessage();
                if (message2 != null) {
                    message = message2;
                }
            } else {
                return;
            }
        } else if (Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
            String message3 = resource2.getMessage();
            if (message3 != null) {
                message = message3;
            }
        } else {
            // Loading: nothing to show
            return;
        }
        resource2.getException();
        // Success without data and Error both end here; every other path returns before this
        // point.
        FragmentKt.showToastMessage(this.fragment, message);
    }
}
