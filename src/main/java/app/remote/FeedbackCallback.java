/*
 * Resumes the coroutine that RemoteDataSource.sendFeedback suspends once the Backendless save into
 * the Feedback table ends. Success resumes with Unit, and a fault becomes a BackendlessException
 * that is logged before it is passed to resumeWith.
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

public final class FeedbackCallback implements AsyncCallback<Map<Object, Object>> {
   private final l_2<Unit> continuation;

   FeedbackCallback(l_2<? super Unit> continuation) {
      this.continuation = (l_2<Unit>) continuation;
   }

   @Override
   public void handleResponse(Map<Object, Object> response) {
      // The saved record map in response is never read, so every success looks the same to the
      // caller.
      Continuation continuation = this.continuation;
      n_2.a_2 companion = n_2.o;
      continuation.resumeWith(n_2.b(Unit.INSTANCE));
   }

   @Override
   public void handleFault(BackendlessFault backendlessFault) {
      try {
         // It is thrown only to be caught at once, so control always reaches the catch.
         throw new BackendlessException(backendlessFault);
      } catch (BackendlessException ex) {
         Timber.d(ex);
         Continuation<Unit> continuation = this.continuation;
         n_2.a_2 companion = n_2.o;
         continuation.resumeWith(n_2.b(o_2.a(ex)));
      }
   }
}
