/*
 * Connects a Backendless find of FontData records, started by RemoteDataSource.fetchFonts, to a
 * suspended coroutine. The received list resumes the continuation, and a fault is wrapped in a
 * BackendlessException, logged with Timber.d, and resumed through o_2.a and n_2.b.
 */
package app.remote;

import kotlin.internal.obf.n_2;
import kotlin.internal.obf.o_2;

import com.backendless.async.callback.AsyncCallback;
import com.backendless.exceptions.BackendlessException;
import com.backendless.exceptions.BackendlessFault;
import com.norsavan.affirmations.data.source.model.FontData;

import java.util.List;

import kotlin.coroutines.Continuation;

import ug.l_2;
import timber.log.Timber;

public final class FontsCallback implements AsyncCallback<List<FontData>> {
    private final l_2<List<FontData>> continuation;

    FontsCallback(l_2<? super List<FontData>> continuation) {
        this.continuation = (l_2<List<FontData>>) continuation;
    }

    @Override
    public void handleResponse(List<FontData> fonts) {
        // The list is passed on without checks, so an empty result resumes the caller like any
        // other.
        this.continuation.resumeWith(n_2.b(fonts));
    }

    @Override
    public void handleFault(BackendlessFault backendlessFault) {
        try {
            // Caught right away, so handleFault never throws.
            throw new BackendlessException(backendlessFault);
        } catch (BackendlessException ex) {
            Timber.d(ex);
            Continuation<List<FontData>> continuation = this.continuation;
            n_2.a_2 companion = n_2.o;
            continuation.resumeWith(n_2.b(o_2.a(ex)));
        }
    }
}
