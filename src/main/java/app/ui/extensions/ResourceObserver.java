/*
 * A LiveData observer that maps each emitted Resource to one of four callbacks by its status,
 * ending with onComplete after a data or error result. Unlike EventObserver, it has no event
 * wrapper to consume, so every emission is handled, including a repeat of the same Resource.
 */
package app.ui.extensions;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResourceObserver<T> implements Observer {
    final Function0<Unit> onLoading;
    final Function0<Unit> onComplete;
    final Function2<String, Throwable, Unit> onError;
    final Function1<T, Unit> onSuccess;

    public ResourceObserver(Function0<Unit> onLoading,
                           Function0<Unit> onComplete,
                           Function2<? super String, ? super Throwable, Unit> onError,
                           Function1<? super T, Unit> onSuccess) {
        this.onLoading = onLoading;
        this.onComplete = onComplete;
        // The unchecked casts drop the wildcard bounds; onError only receives a String and a
        // Throwable, and onSuccess only receives values typed T.
        this.onError = (Function2<String, Throwable, Unit>) onError;
        this.onSuccess = (Function1<T, Unit>) onSuccess;
    }

    @Override
    public void onChanged(Object resource) {
        // The cast expects the observed LiveData to carry Resource values; any other value throws
        // ClassCastException.
        handleResource((Resource) resource);
    }

    public final void handleResource(Resource<? extends T> resource) {
        Function0<Unit> onLoading = this.onLoading;
        Function0<Unit> onComplete = this.onComplete;
        Function2<String, Throwable, Unit> onError = this.onError;
        Function1<T, Unit> onSuccess = this.onSuccess;

        Status status = resource.getStatus();
        // In the Success branch, non-null data goes to onSuccess and null data goes to onError
        // instead.
        if (Intrinsics.areEqual(status, Status.Success.INSTANCE)) {
            T data = resource.getData();
            Unit onSuccessResult = null;

            if (data != null) {
                onSuccess.invoke(data);
                onSuccessResult = Unit.INSTANCE;
            }

            if (onSuccessResult == null) {
                String message = resource.getMessage();
                // A null message becomes an empty string, so a Success without data still reaches
                // onError with a non-null message.
                onError.invoke(message != null ? message : "", resource.getException());
            }
        } else if (Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
            String message = resource.getMessage();
            onError.invoke(message != null ? message : "", resource.getException());
        } else {
            // Loading calls onLoading and returns early, so onComplete is skipped; any other
            // status calls nothing.
            if (Intrinsics.areEqual(status, Status.Loading.INSTANCE)) {
                onLoading.invoke();
            }
            return;
        }
        // Reached only after the Success or Error branch has run.
        onComplete.invoke();
    }
}
