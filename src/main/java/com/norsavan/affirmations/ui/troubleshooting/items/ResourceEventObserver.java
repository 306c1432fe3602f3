package com.norsavan.affirmations.ui.troubleshooting.items;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;
import com.norsavan.affirmations.ui.core.UiEvent;

import app.ui.extensions.BottomNavKt;
import app.ui.extensions.FragmentKt;

import collections.m_2;

import androidx.navigation.NavDirections;

/**
 * Turns view model UiEvents into navigation or a toast. Events with a null resource are ignored.
 */
public final class ResourceEventObserver<T> implements Observer {
    final Fragment fragment;

    final BatteryOptimizationFragment batteryOptimizationFragment;

    public ResourceEventObserver(Fragment fragment, BatteryOptimizationFragment batteryOptimizationFragment) {
        this.fragment = fragment;
        this.batteryOptimizationFragment = batteryOptimizationFragment;
    }

    @Override
    public void onChanged(Object event) {
        handleEvent((UiEvent) event);
    }

    public final void handleEvent(UiEvent<? extends T> event) {
        String message;
        Object optimizationOff;
        m_2.f(event, "event");
        Resource resource = event.getResource();
        if (resource != null) {
            Status status = resource.getStatus();
            // Success with data navigates: false selects batteryOptimizationOn and true selects
            // batteryOptimizationOff. A payload that is not a Boolean throws ClassCastException.
            if (m_2.a(status, Status.Success.INSTANCE)) {
                optimizationOff = resource.getData();
                if (optimizationOff != null) {
                    NavDirections action =
                            !((Boolean) optimizationOff).booleanValue() ? RestartDeviceNavActions.Companion.batteryOptimizationOn() :
                                    RestartDeviceNavActions.Companion.batteryOptimizationOff();
                    BottomNavKt.navigate(y0.d_2.a(batteryOptimizationFragment), action);
                    return;
                }

                // Success without data falls through to the toast, the same as Error. A null
                // message becomes an empty toast.
                message = resource.getMessage();
                if (message == null) {
                    message = "";
                }
            } else if (m_2.a(status, Status.Error.INSTANCE)) {
                message = resource.getMessage();
                if (message == null) {
                    message = "";
                }
            } else {
                // Loading, or any other status, returns without feedback.
                m_2.a(status, Status.Loading.INSTANCE);
                return;
            }

            resource.getException();
            FragmentKt.showToastMessage(this.fragment, message);
        }
    }
}
