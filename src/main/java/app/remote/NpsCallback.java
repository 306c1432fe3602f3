/*
 * Resumes the coroutine that RemoteDataSource.submitNpsScore suspends while the score row is saved
 * in the NPS table. A successful save always resumes with Unit. A fault is turned into a
 * BackendlessException, logged, and handed to resumeWith.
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

public final class NpsCallback implements AsyncCallback<Map<Object, Object>> {
    private final l_2<Unit> continuation;

    NpsCallback(l_2<? super Unit> continuation) {
        this.continuation = (l_2<Unit>) continuation;
    }

    @Override
    public void handleResponse(Map<Object, Object> response) {
        // The returned record is ignored; only the fact that the save succeeded reaches the
        // caller.
        Continuation continuation = this.continuation;
        n_2.a_2 companion = n_2.o;
        continuation.resumeWith(n_2.b(Unit.INSTANCE));
    }

    @Override
    public void handleFault(BackendlessFault backendlessFault) {
        try {
            // The throw is caught by the block below, so the fault path always logs and then
            // resumes.
            throw new BackendlessException(backendlessFault);
        } catch (BackendlessException ex) {
            Timber.d(ex);
            Continuation<Unit> continuation = this.continuation;
            n_2.a_2 companion = n_2.o;
            continuation.resumeWith(n_2.b(o_2.a(ex)));
        }
    }
}
