/*
 * Resumes the coroutine that RemoteDataSource.reportTroubleshooting suspends while an email row is
 * saved in the Troubleshooting table. Success resumes with Unit. A fault is wrapped in a
 * BackendlessException, logged with Timber.d, and then handed to resumeWith through o_2.a and
 * n_2.b.
 */
package app.remote;

import kotlin.internal.obf.n_2;
import kotlin.internal.obf.o_2;

import com.backendless.async.callback.AsyncCallback;
import com.backendless.exceptions.BackendlessException;
import com.backendless.exceptions.BackendlessFault;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ug.l_2;
import timber.log.Timber;

public final class TroubleshootingCallback implements AsyncCallback<Map<Object, Object>> {
    private final l_2<Unit> continuation;

    TroubleshootingCallback(l_2<? super Unit> continuation) {
        this.continuation = (l_2<Unit>) continuation;
    }

    @Override
    public void handleResponse(Map<Object, Object> response) {
        // The response map is dropped, so the caller learns only that the save succeeded.
        Continuation continuation = this.continuation;
        n_2.a_2 companion = n_2.o;
        continuation.resumeWith(n_2.b(Unit.INSTANCE));
    }

    @Override
    public void handleFault(BackendlessFault backendlessFault) {
        try {
            // Thrown and caught in place, so this handler itself never throws.
            throw new BackendlessException(backendlessFault);
        } catch (BackendlessException ex) {
            Timber.d(ex);
            Continuation<Unit> continuation = this.continuation;
            n_2.a_2 companion = n_2.o;
            continuation.resumeWith(n_2.b(o_2.a(ex)));
        }
    }
}
