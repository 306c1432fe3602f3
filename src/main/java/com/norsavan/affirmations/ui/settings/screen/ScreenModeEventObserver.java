package com.norsavan.affirmations.ui.settings.screen;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;
import com.norsavan.affirmations.ui.core.UiEvent;

import app.ui.extensions.FragmentKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reacts to save events. On success it leaves the screen, and on error it shows a toast.
 */
public final class ScreenModeEventObserver<T> implements Observer {
    final Fragment $fragment;
    final ScreenModeFragment this$0;

    public ScreenModeEventObserver(Fragment $fragment, ScreenModeFragment screenModeFragment) {
        this.$fragment = $fragment;
        this.this$0 = screenModeFragment;
    }

    @Override
    public void onChanged(Object t) {
        this.handleEvent$0((UiEvent<Unit>)t);
    }

    /**
     * Events without content are ignored, as is the empty event posted when the save starts. A
     * missing error message becomes an empty toast. The save's result arrives as a UiSuccessEvent,
     * whose resource carries Status.Loading; the empty event's carries Status.Success.
     */
    public final void handleEvent$0(final UiEvent<Unit> event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Resource resource = event.getContentIfNotHandled();
        if (resource != null) {
            Status status = resource.getStatus();
            if (Intrinsics.areEqual(status, Status.Loading.INSTANCE)) {
                ScreenModeFragment.navigateBack(this.this$0);
            } else if (Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
                String string = resource.getMessage();
                if (string == null) string = "";
                resource.getException();
                FragmentKt.showToastMessage(this.$fragment, string);
            } else {
                Intrinsics.areEqual(status, Status.Success.INSTANCE);
            }
        }
    }
}
