/*
 * Resumes the coroutine that RemoteDataSource.submitNpsFeedback suspends while a message row is
 * saved in the NPS_Feedback table. Success resumes with Unit. A fault becomes a
 * BackendlessException that is logged and then passed to resumeWith.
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

public final class NpsFeedbackCallback implements AsyncCallback<Map<Object, Object>> {
    private final l_2<Unit> continuation;

    NpsFeedbackCallback(l_2<? super Unit> continuation) {
        this.continuation = (l_2<Unit>) continuation;
    }

    @Override
    public void handleResponse(Map<Object, Object> response) {
        // Nothing from the response map is used; success carries no data back.
        Continuation continuation = this.continuation;
        n_2.a_2 companion = n_2.o;
        continuation.resumeWith(n_2.b(Unit.INSTANCE));
    }

    @Override
    public void handleFault(BackendlessFault backendlessFault) {
        try {
            // Caught right here, so the exception never leaves handleFault and the continuation is
            // still resumed.
            throw new BackendlessException(backendlessFault);
        } catch (BackendlessException ex) {
            Timber.d(ex);
            Continuation<Unit> continuation = this.continuation;
            n_2.a_2 companion = n_2.o;
            continuation.resumeWith(n_2.b(o_2.a(ex)));
        }
    }
}
