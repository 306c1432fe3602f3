/*
 * Observes one-shot UiEvents that carry a Resource and turns a Boolean answer into navigation:
 * true opens the create-category dialog and false opens the category-limit dialog. An Error, or a
 * Success without data, shows the resource message as a toast instead. A Loading resource that
 * carries data is treated like a Success with that data, and a Loading resource without data does
 * nothing.
 */
package com.norsavan.affirmations.ui.quote.create.category;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;
import com.norsavan.affirmations.ui.core.UiEvent;

import extensions.FragmentExtKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ResourceStatusObserver<T> implements Observer {
   /**
    * The fragment the toasts are shown on. SelectCategoryFragment passes itself for both fields.
    */
   final Fragment fragment;
   final SelectCategoryFragment categoryFragment;

   public ResourceStatusObserver(Fragment fragment, SelectCategoryFragment categoryFragment) {
      this.fragment = fragment;
      this.categoryFragment = categoryFragment;
   }

   public final void handleEvent(@NotNull UiEvent<? extends T> event) {
      Intrinsics.checkNotNullParameter(event, "event");
      // A null result here ends the handling without showing anything.
      Resource resource = (Resource)event.getContentIfNotHandled();
      if (resource != null) {
         Status status = resource.getStatus();
         String message;
         if (Intrinsics.areEqual(status, Status.Success.INSTANCE)) {
            Object data = resource.getData();
            Unit handled;
            if (data != null) {
               // The data is cast to Boolean, so data of any other type fails with a
               // ClassCastException.
               if ((Boolean)data) {
                  this.categoryFragment.openCreateCategoryDialog();
               } else {
                  this.categoryFragment.openCategoryLimitDialog();
               }

               handled = Unit.INSTANCE;
            } else {
               handled = null;
            }

            // A successful resource without data is reported like an error.
            if (handled == null) {
               message = resource.getMessage();
               // A missing message becomes an empty string, so the toast still appears but has no
               // text.
               if (message == null) {
                  message = "";
               }

               resource.getException();
               FragmentExtKt.showToastMessage(this.fragment, message);
            }
         } else if (Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
            message = resource.getMessage();
            if (message == null) {
               message = "";
            }

            resource.getException();
            FragmentExtKt.showToastMessage(this.fragment, message);
         } else {
            // The check's answer arrives as Loading with its data.
            if (Intrinsics.areEqual(status, Status.Loading.INSTANCE) && resource.getData() != null) {
               if ((Boolean)resource.getData()) {
                  this.categoryFragment.openCreateCategoryDialog();
               } else {
                  this.categoryFragment.openCategoryLimitDialog();
               }
            }
         }
      }

   }

   @Override
   public void onChanged(Object event) {
      // LiveData hands over the raw value, which is cast to UiEvent before handling; any other
      // type fails the cast.
      this.handleEvent((UiEvent)event);
   }
}
