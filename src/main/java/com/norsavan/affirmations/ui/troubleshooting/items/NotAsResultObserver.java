/*
 * Reacts to each restart-check result for NotAsExpectedFragment by navigating on a Boolean answer
 * or showing the resource message as a toast. In NotAsExpectedFragment both constructor arguments
 * are the same fragment.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.NavDirections;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;
import com.norsavan.affirmations.ui.core.UiEvent;

import app.ui.extensions.BottomNavKt;
import app.ui.extensions.FragmentKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the "has the user restarted the device" result: navigates to the
 * matching screen, or shows the error message as a toast.
 */
public final class NotAsResultObserver<T> implements Observer {
  final Fragment fragment;
  final NotAsExpectedFragment hostFragment;

  public NotAsResultObserver(Fragment fragment, NotAsExpectedFragment hostFragment) {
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
        // Data must be a Boolean or the cast throws; example: false leads to actionToNotRestarted,
        // true to actionToRestarted, and the return skips the toast.
        if (data != null) {
          NavDirections directions = !((Boolean) data).booleanValue()
              ? NotAsExpectedFragmentDirections.Companion.actionToNotRestarted()
              : NotAsExpectedFragmentDirections.Companion.actionToRestarted();
          BottomNavKt.navigate(y0.d_2.a(this.hostFragment), directions);
          return;
        }
        // Loading without data falls through to a toast with the message, or an empty string when
        // there is none.
        message = resource.getMessage();
        if (message != null) {
          errorMessage = message;
        }
      } else {
        // Any status other than Loading or Error returns here with no visible effect.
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
