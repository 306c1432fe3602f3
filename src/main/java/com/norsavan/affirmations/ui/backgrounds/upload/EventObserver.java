package com.norsavan.affirmations.ui.backgrounds.upload;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.ui.extensions.FragmentKt;


import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;
import com.norsavan.affirmations.ui.core.UiEvent;

import kotlin.Unit;

/**
 * Reacts to upload outcomes. A null content from getContentIfNotHandled is ignored. A loaded result
 * with data navigates to the result screen, and Error shows a toast.
 */
public final class EventObserver<T> implements Observer {
    /**
     * The fragment constructor passes itself for both fields. This one is used for the toast, the
     * other for navigation.
     */
    final Fragment fragment;
    final UploadBackgroundFragment uploadFragment;

    public EventObserver(Fragment fragment, UploadBackgroundFragment uploadBackgroundFragment) {
        this.fragment = fragment;
        this.uploadFragment = uploadBackgroundFragment;
    }

    @Override
    public void onChanged(Object obj) {
        dispatchEvent((UiEvent) obj);
    }

    public final void dispatchEvent(UiEvent<? extends T> event) {
        Unit unit;
        // Used as the toast text when the resource carries no message.
        String message = "";
        Intrinsics.checkNotNullParameter(event, "event");
        Resource<? extends T> contentIfNotHandled = event.getContentIfNotHandled();
        if (contentIfNotHandled != null) {
            Status status = contentIfNotHandled.getStatus();
            // A loaded result (UiSuccessEvent carries Status.Loading) with null data does not
            // return. It falls through to the toast below, as Error does. Any other status is ignored.
            if (Intrinsics.areEqual(status, Status.Loading.INSTANCE)) {
                Object data = contentIfNotHandled.getData();
                if (data != null) {
                    UploadBackgroundFragment.handleUploadCompleted(this.uploadFragment);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit != null) {
                    return;
                }
            } else if (!Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
                return;
            }
            String resourceMessage = contentIfNotHandled.getMessage();
            if (resourceMessage != null) {
                message = resourceMessage;
            }
            contentIfNotHandled.getException();
            FragmentKt.showToastMessage(this.fragment, message);
        }
    }
}
