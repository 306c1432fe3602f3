/*
 * Draws the screen-mode resource on ScreenModeFragment. A success resource with data applies that
 * mode to the option views. An error, or a success without data, shows a toast with the resource's
 * message, or an empty toast when there is none. Loading and any other status are ignored.
 */
package com.norsavan.affirmations.ui.settings.screen;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;

import app.ui.extensions.FragmentKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.motivation.model.ThemeMode;

public final class ScreenModeResourceObserver<T> implements Observer {
    final Fragment $fragment;
    final ScreenModeFragment this$0;

    public ScreenModeResourceObserver(Fragment $fragment, ScreenModeFragment screenModeFragment) {
        this.$fragment = $fragment;
        this.this$0 = screenModeFragment;
    }

    @Override
    public void onChanged(Object t) {
        this.handleResource$0((Resource) t);
    }

    public final void handleResource$0(Resource<? extends T> resource) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        Status status = resource.getStatus();
        boolean isSuccess = Intrinsics.areEqual(status, Status.Success.INSTANCE);
        String string = "";
        String message;
        if (isSuccess) {
            T data = resource.getData();
            Unit applied;
            if (data != null) {
                ThemeMode value = (ThemeMode) data;
                ScreenModeFragment.showScreenMode(this.this$0, value);
                applied = Unit.INSTANCE;
            } else {
                applied = null;
            }
            // Returning here keeps a successful update from also raising a toast.
            if (applied != null) {
                return;
            }
            message = resource.getMessage();
            if (message != null) {
                string = message;
            }
        } else {
            // Loading, set while the stored mode is being read, leaves the current selection as it
            // is.
            if (!Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
                Intrinsics.areEqual(status, Status.Loading.INSTANCE);
                return;
            }
            message = resource.getMessage();
            if (message != null) {
                string = message;
            }
        }
        resource.getException();
        // The toast goes to $fragment, which ScreenModeFragment sets to itself when it builds this
        // observer.
        FragmentKt.showToastMessage(this.$fragment, string);
    }
}
