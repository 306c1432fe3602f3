package com.norsavan.affirmations.ui.troubleshooting.items;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;
import com.norsavan.affirmations.ui.core.UiEvent;

import app.ui.extensions.BottomNavKt;
import app.ui.extensions.FragmentKt;


import androidx.navigation.NavDirections;

import java.util.Objects;

import kotlin.Unit;

import y0.d_2;

/**
 * Turns view model UiEvents into navigation or a toast. Events with a null resource are ignored.
 * Its two owners: BatteryOptimizationFragment (the battery check) and SelectTheIssueFragment
 * (the check result).
 * For SelectTheIssueFragment: a Boolean result navigates to the passed or failed screen. An error,
 * or a success with no data, shows the resource message as a toast.
 */
public final class ResourceEventObserver<T> implements Observer {
    final Fragment fragment;

    final BatteryOptimizationFragment batteryOptimizationFragment;

    final Fragment $fragment;
    final SelectTheIssueFragment this$0;

    public ResourceEventObserver(Fragment fragment, BatteryOptimizationFragment batteryOptimizationFragment) {
        this.fragment = fragment;
        this.batteryOptimizationFragment = batteryOptimizationFragment;
        this.$fragment = fragment;
        this.this$0 = null;
    }

    public ResourceEventObserver(Fragment fragment, SelectTheIssueFragment owner) {
        this.fragment = fragment;
        this.batteryOptimizationFragment = null;
        this.$fragment = fragment;
        this.this$0 = owner;
    }

    @Override
    public void onChanged(Object event) {
        if (this$0 != null) {
            this.handleResource((UiEvent) event);
            return;
        }
        handleEvent((UiEvent) event);
    }

    public final void handleEvent(UiEvent<? extends T> event) {
        String message;
        Object optimizationOff;
        Intrinsics.checkNotNullParameter(event, "event");
        Resource resource = event.getResource();
        if (resource != null) {
            Status status = resource.getStatus();
            // A result with data (Loading, as UiSuccessEvent carries it) navigates: false selects
            // the first restart step and true the second. A payload that is not a Boolean throws
            // ClassCastException.
            if (Intrinsics.areEqual(status, Status.Loading.INSTANCE)) {
                optimizationOff = resource.getData();
                if (optimizationOff != null) {
                    NavDirections action =
                            !((Boolean) optimizationOff).booleanValue() ? RestartDeviceNavActions.RestartDeviceActions.firstRestartDevice() :
                                    RestartDeviceNavActions.RestartDeviceActions.secondRestartDevice();
                    BottomNavKt.navigate(y0.d_2.a(batteryOptimizationFragment), action);
                    return;
                }

                // Success without data falls through to the toast, the same as Error. A null
                // message becomes an empty toast.
                message = resource.getMessage();
                if (message == null) {
                    message = "";
                }
            } else if (Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
                message = resource.getMessage();
                if (message == null) {
                    message = "";
                }
            } else {
                // Loading, or any other status, returns without feedback.
                Intrinsics.areEqual(status, Status.Loading.INSTANCE);
                return;
            }

            resource.getException();
            FragmentKt.showToastMessage(this.fragment, message);
        }
    }

    public final void handleResource(UiEvent<? extends T> event) {
        Resource resource = (Resource) event.getResource();
        // Events without a resource are ignored.
        if (resource != null) {
            Status status = resource.getStatus();
            // If no message is present, the toast is shown with empty text.
            String message = "";
            // A result with data arrives as Loading (UiSuccessEvent).
            if (Objects.equals(status, Status.Loading.INSTANCE)) {
                Object data = resource.getData();
                Unit navigated;
                if (data != null) {
                    NavDirections action;
                    // Success data must be a Boolean; any other type throws ClassCastException
                    // here.
                    if (!(Boolean) data) {
                        action = NotAsExpectedNavActions.NotAsExpectedActions.firstRestartDevice();
                    } else {
                        action = NotAsExpectedNavActions.NotAsExpectedActions.secondRestartDevice();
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
