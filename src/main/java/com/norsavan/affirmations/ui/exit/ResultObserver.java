/*
 * Reacts to the can-add-quotes events of ExitViewModel on the exit screen.
 */
package com.norsavan.affirmations.ui.exit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.ui.extensions.FragmentKt;

import kotlin.jvm.internal.Intrinsics;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;
import com.norsavan.affirmations.ui.core.UiEvent;

public final class ResultObserver<T> implements Observer {
    @Override
    public void onChanged(Object p0) {
        // The cast throws if the LiveData delivers anything other than a UiEvent.
        this.handleEvent((UiEvent)p0);
    }

    public final void handleEvent(UiEvent<? extends T> event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Null content means there is nothing to act on, so the method returns without navigating
        // or showing a toast.
        Resource result = event.getContentIfNotHandled();
        if (result == null) {
            return;
        }
        Status status = result.getStatus();
        // A loaded answer (UiSuccessEvent carries Status.Loading): true opens the quote creation
        // flow and false the quotes-limit dialog. Null data falls through to the toast below.
        if(Intrinsics.areEqual(status, Status.Loading.INSTANCE)) {
            Boolean success = (Boolean)result.getData();
            if (success != null) {
                if (success) {
                    ExitFragment.handleNavigateHome(this.exitFragment);
                    return;
                }
                ExitFragment.handleOpenStore(this.exitFragment);
                return;
            }
        } else if(!Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
            return;
        }
        // Reached for Error, and also for Loading whose data is null. A missing message shows an
        // empty toast rather than failing.
        String resultMessage = result.getMessage();
        String message = resultMessage != null ? resultMessage : "";
        FragmentKt.showToastMessage(this.fragment, message);
    }

    final Fragment fragment;
    final ExitFragment exitFragment;

    public ResultObserver(Fragment fragment, ExitFragment exitFragment) {
        this.fragment = fragment;
        this.exitFragment = exitFragment;
    }
}
