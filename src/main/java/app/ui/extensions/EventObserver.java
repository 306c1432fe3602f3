/*
 * A LiveData observer that unwraps each UiEvent once and passes the Resource inside to callbacks
 * chosen by its status. Two of the statuses end with onComplete after their data or error
 * callback. The remaining path may call onLoading and then returns without calling onComplete.
 */
package app.ui.extensions;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;
import com.norsavan.affirmations.ui.core.UiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EventObserver<T> implements Observer {
    final Function0<Unit> onLoading;
    final Function0<Unit> onComplete;
    final Function2<String, Throwable, Unit> onError;
    final Function1<T, Unit> onSuccess;

    public EventObserver(Function0<Unit> onLoading,
                        Function0<Unit> onComplete,
                        Function2<? super String, ? super Throwable, Unit> onError,
                        Function1<? super T, Unit> onSuccess) {
        this.onLoading = onLoading;
        this.onComplete = onComplete;
        // The unchecked casts drop the wildcard bounds; the callbacks are only invoked with T,
        // String and Throwable arguments, which those bounds accept.
        this.onError = (Function2<String, Throwable, Unit>) onError;
        this.onSuccess = (Function1<T, Unit>) onSuccess;
    }

    @Override
    public void onChanged(Object event) {
        // The cast expects the observed LiveData to carry UiEvent values; any other value throws
        // ClassCastException.
        dispatchEvent((UiEvent) event);
    }

    public final void dispatchEvent(UiEvent<? extends T> event) {
        // When getContentIfNotHandled yields null, no callback runs at all.
        Resource resource = event.getContentIfNotHandled();
        if (resource != null) {
            
            Function0<Unit> onLoading = this.onLoading;
            Function0<Unit> onComplete = this.onComplete;
            Function2<String, Throwable, Unit> onError = this.onError;
            Function1<T, Unit> onSuccess = this.onSuccess;

            Status status = resource.getStatus();
            if (Intrinsics.areEqual(status, Status.Loading.INSTANCE)) {
                Object data = resource.getData();
                Unit onSuccessResult = null;

                if (data != null) {
                    onSuccess.invoke((T) data);
                    onSuccessResult = Unit.INSTANCE;
                }

                if (onSuccessResult == null) {
                    String message = resource.getMessage();
                    // A missing message is passed as an empty string, so onError never receives a
                    // null message.
                    onError.invoke(message != null ? message : "", resource.getException());
                }
            } else if (Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
                String message = resource.getMessage();
                onError.invoke(message != null ? message : "", resource.getException());
            } else {
                if (Intrinsics.areEqual(status, Status.Success.INSTANCE)) {
                    onLoading.invoke();
                }
                return;
            }
            onComplete.invoke();
        }
    }

}
