/*
 * Connects a Backendless find of BackgroundSyncData records to a suspended coroutine through one
 * stored continuation. On success the response list is handed to resumeWith through n_2.b. On a
 * fault the fault is turned into a BackendlessException, logged, and passed to resumeWith through
 * o_2.a and n_2.b.
 */
package app.remote;

import kotlin.internal.obf.n_2;
import kotlin.internal.obf.o_2;

import com.backendless.async.callback.AsyncCallback;
import com.backendless.exceptions.BackendlessException;
import com.backendless.exceptions.BackendlessFault;
import com.norsavan.affirmations.data.source.model.BackgroundSyncData;

import java.util.List;

import kotlin.coroutines.Continuation;

import ug.l_2;
import timber.log.Timber;

public final class BackgroundsCallback implements AsyncCallback<List<BackgroundSyncData>> {
    /**
     * Both handlers use this continuation. The response list is not checked or filtered before
     * resuming, so an empty result is passed on like any other.
     */
    private final l_2<List<BackgroundSyncData>> continuation;

    BackgroundsCallback(l_2<? super List<BackgroundSyncData>> continuation) {
        this.continuation = (l_2<List<BackgroundSyncData>>) continuation;
    }

    @Override
    public void handleResponse(List<BackgroundSyncData> backgrounds) {
        this.continuation.resumeWith(n_2.b(backgrounds));
    }

    @Override
    public void handleFault(BackendlessFault backendlessFault) {
        try {
            // The catch directly below takes this exception, so handleFault never throws back into
            // Backendless.
            throw new BackendlessException(backendlessFault);
        } catch (BackendlessException ex) {
            // The exception goes to Timber.d before the continuation is resumed, and it is
            // resumed exactly once.
            Timber.d(ex);
            Continuation<List<BackgroundSyncData>> continuation = this.continuation;
            n_2.a_2 companion = n_2.o;
            continuation.resumeWith(n_2.b(o_2.a(ex)));
        }
    }
}
