package com.norsavan.affirmations.ui.troubleshooting.items;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;
import com.norsavan.affirmations.ui.core.UiEvent;

import app.ui.extensions.BottomNavKt;
import app.ui.extensions.FragmentKt;

import java.util.Objects;

import kotlin.Unit;

import w0.r_2;

import y0.d_2;

/**
 * A Boolean result navigates to the passed or failed screen. An error, or a success with no data,
 * shows the resource message as a toast.
 */
public final class ResourceEventObserver<T> implements Observer {
    final Fragment $fragment;
    final SelectTheIssueFragment this$0;

    public ResourceEventObserver(Fragment fragment, SelectTheIssueFragment owner) {
        this.$fragment = fragment;
        this.this$0 = owner;
    }

    @Override
    public void onChanged(Object value) {
        this.handleResource((UiEvent) value);
    }

    public final void handleResource(UiEvent<? extends T> event) {
        Resource resource = (Resource) event.getResource();
        // Events without a resource are ignored.
        if (resource != null) {
            Status status = resource.getStatus();
            // If no message is present, the toast is shown with empty text.
            String message = "";
            if (Objects.equals(status, Status.Success.INSTANCE)) {
                Object data = resource.getData();
                Unit navigated;
                if (data != null) {
                    r_2 action;
                    // Success data must be a Boolean; any other type throws ClassCastException
                    // here.
                    if (!(Boolean) data) {
                        action = NotAsExpectedNavActions.Companion.toCheckFailed();
                    } else {
                        action = NotAsExpectedNavActions.Companion.toCheckPassed();
                    }

                    BottomNavKt.navigate(d_2.a(this.this$0), action);
                    navigated = Unit.INSTANCE;
                } else {
                    navigated = null;
                }

                if (navigated != null) {
                    return;
                }
                // Without a result the message is shown instead.
                String resourceMessage = resource.getMessage();
                if (resourceMessage != null) {
                    message = resourceMessage;
                }
            } else if (Objects.equals(status, Status.Error.INSTANCE)) {
                String resourceMessage = resource.getMessage();
                if (resourceMessage != null) {
                    message = resourceMessage;
                }
            } else {
                // Statuses other than Success and Error do nothing.
                return;
            }
            resource.getException();
            FragmentKt.showToastMessage(this.$fragment, message);
        }
    }
}
