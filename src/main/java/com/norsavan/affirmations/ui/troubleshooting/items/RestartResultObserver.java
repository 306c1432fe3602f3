/*
 * Reacts to each reboot-status result for FirstRestartDeviceFragment: a true answer moves on, a
 * false answer shows a fixed string resource, and errors show the resource message as a toast. In
 * FirstRestartDeviceFragment both constructor arguments are the same fragment.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.norsavan.affirmations.R;
import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;
import com.norsavan.affirmations.ui.core.UiEvent;

import app.ui.extensions.BottomNavKt;
import app.ui.extensions.FragmentKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the restart check result: moves on when the device was restarted,
 * otherwise shows a toast.
 */
public final class RestartResultObserver<T> implements Observer {
  final Fragment fragment;
  final FirstRestartDeviceFragment hostFragment;

  public RestartResultObserver(Fragment fragment, FirstRestartDeviceFragment hostFragment) {
    this.fragment = fragment;
    this.hostFragment = hostFragment;
  }

  @Override
  public void onChanged(Object value) {
    this.handleEvent((UiEvent) value);
  }

  public final void handleEvent(UiEvent<? extends T> event) {
    Resource resource = (Resource) event.getResource();
    // A null resource is ignored, with no toast and no navigation.
    if (resource != null) {
      Status status = resource.getStatus();
      // A result with data arrives as Loading (UiSuccessEvent).
      boolean isSuccess = Intrinsics.areEqual(status, Status.Loading.INSTANCE);
      String errorMessage = "";
      String message;
      if (isSuccess) {
        Object data = resource.getData();
        if (data != null) {
          // The cast throws if data is not a Boolean; example: true navigates with
          // actionRestartConfirmed, while false stays on this screen and shows the not-restarted
          // string, and either way the return skips the message toast.
          if ((Boolean) data) {
            BottomNavKt.navigate(y0.d_2.a(this.hostFragment), FirstRestartDeviceFragmentDirections.Companion.actionRestartConfirmed());
          } else {
            Fragment host = this.hostFragment;
            String notRestartedMessage = host.getString(R.string.it_looks_like_device_was_not_restarted);
            FragmentKt.showToastMessage(host, notRestartedMessage);
          }
          return;
        }
        // Loading without data falls through to a toast with the resource message, or an empty
        // string if it is null.
        message = resource.getMessage();
        if (message != null) {
          errorMessage = message;
        }
      } else {
        // Statuses other than Loading and Error return here without any toast.
        if (!Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
          Intrinsics.areEqual(status, Status.Loading.INSTANCE);
          return;
        }
        message = resource.getMessage();
        if (message != null) {
          errorMessage = message;
        }
      }
      resource.getException();
      FragmentKt.showToastMessage(this.fragment, errorMessage);
    }
  }
}
