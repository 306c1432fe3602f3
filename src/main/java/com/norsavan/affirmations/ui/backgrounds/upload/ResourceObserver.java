/*
 * Routes each upload Resource from the view model's uploadResult to one of two handlers. A Success
 * with data goes to the success handler. An Error, or a Success whose data is null, goes to the
 * error handler with the message and exception. Other statuses are dropped. The fragment passes
 * ErrorHandlerRef and SuccessHandlerRef, so these calls end in onError and onSuccess.
 */
package com.norsavan.affirmations.ui.backgrounds.upload;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;


import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResourceObserver<T> implements Observer {
    final Function2 errorHandler;
    final Function1 successHandler;

    public ResourceObserver(Function2 function2, Function1 function1) {
        this.errorHandler = function2;
        this.successHandler = function1;
    }

    @Override
    public void onChanged(Object obj) {
        dispatchResource((Resource) obj);
    }

    public final void dispatchResource(Resource<? extends T> resource) {
        Unit unit;
        String message = "";
        Intrinsics.checkNotNullParameter(resource, "resource");
        Function2 function2 = this.errorHandler;
        Function1 function1 = this.successHandler;
        Status status = resource.getStatus();
        if (Intrinsics.areEqual(status, Status.Success.INSTANCE)) {
            T data = resource.getData();
            if (data != null) {
                function1.invoke(data);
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
        // A Success with null data also reaches this point. With a null message, it calls the
        // error handler with an empty string and the resource's exception.
        String resourceMessage = resource.getMessage();
        if (resourceMessage != null) {
            message = resourceMessage;
        }
        function2.invoke(message, resource.getException());
    }
}
