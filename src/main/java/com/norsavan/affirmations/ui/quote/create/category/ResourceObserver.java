package com.norsavan.affirmations.ui.quote.create.category;

import androidx.lifecycle.Observer;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Routes a Resource to one of two callbacks. Non-null data on success goes to the data handler,
 * as does Loading with data, and every other outcome except Loading goes to the error handler.
 */
public final class ResourceObserver<T> implements Observer {
   final Function2<String, Throwable, Unit> errorHandler;
   final Function1<T, Unit> dataHandler;

   public ResourceObserver(@NotNull Function2<? super String, ? super Throwable, Unit> errorHandler,
                           @NotNull Function1<? super T, Unit> dataHandler) {
      this.errorHandler = (Function2)errorHandler;
      this.dataHandler = (Function1)dataHandler;
   }

   public final void handleResource(@NotNull Resource<? extends T> resource) {
      Intrinsics.checkNotNullParameter(resource, "resource");
      Function2 errorFunction = this.errorHandler;
      Function1 dataFunction = this.dataHandler;
      Status status = resource.getStatus();
      String message;
      if (Intrinsics.areEqual(status, Status.Success.INSTANCE)) {
         T data = resource.getData();
         Unit handled;
         if (data != null) {
            dataFunction.invoke(data);
            handled = Unit.INSTANCE;
         } else {
            handled = null;
         }

         // A successful resource without data is reported like an error.
         if (handled == null) {
            message = resource.getMessage();
            if (message == null) {
               message = "";
            }

            // The message is never null here, but the exception may be.
            errorFunction.invoke(message, resource.getException());
         }
      } else if (Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
         message = resource.getMessage();
         if (message == null) {
            message = "";
         }

         // Same fallback to an empty message as the data-less success case.
         errorFunction.invoke(message, resource.getException());
      } else {
         // A finished load or a changed selection arrives as Loading with its data.
         if (Intrinsics.areEqual(status, Status.Loading.INSTANCE) && resource.getData() != null) {
            dataFunction.invoke(resource.getData());
         }
      }

   }

   @Override
   public void onChanged(Object resource) {
      this.handleResource((Resource)resource);
   }
}
