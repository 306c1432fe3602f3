/*
 * Lets a coroutine wait on a Google Play services Task. await wraps the caller's continuation in
 * the object held as cancellable and registers a handler that runs onCancel. It then either
 * resumes at once from a task that is already complete, or attaches success, failure and
 * cancellation listeners that resume the same continuation later. The value of cancellable.z() is
 * what await returns, and await$default supplies a no-op onCancel when the caller leaves it out.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ug.l_2;
import ug.m_2;

import java.util.concurrent.CancellationException;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public final class TaskAwaitKt {
  /** Default onCancel callback used when the caller omits it; does nothing. */
  static final class NoOpCancelCallback extends ng.n_2 implements Function0 {
    public static final NoOpCancelCallback INSTANCE = new NoOpCancelCallback();

    NoOpCancelCallback() {
      super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
      // Returning Unit.INSTANCE meets the Object-returning invoke of Function0, since doNothing
      // itself returns void.
      doNothing();
      return Unit.INSTANCE;
    }
  }

  /** Suspends until the task completes, resuming with its result or its exception. */
  public static final <T> Object await(final Task<T> $this$await, final Function0<Unit> onCancel, final Continuation<? super T> $completion) {
    final m_2 cancellable = new m_2<>(fg.b_2.c($completion), 1);
    final l_2 continuation = cancellable;
    cancellable.C();

    final class CancellationHandler extends ng.n_2 implements Function1 {
      CancellationHandler() {
        super(1);
      }

      public final void invoke(final Throwable it) {
        onCancel.invoke();
      }

      @Override
      public Object invoke(final Object o) {
        // Erased bridge for Function1: the argument is cast to Throwable, so anything else passed
        // here raises ClassCastException; the Throwable is then ignored and onCancel runs.
        invoke((Throwable) o);
        return Unit.INSTANCE;
      }
    }
    cancellable.n(new CancellationHandler());

    // A finished task is resolved inline before any listener is added, so its outcome reaches the
    // continuation on the calling thread.
    if ($this$await.isComplete()) {
      Object value;
      if ($this$await.isSuccessful()) {
        value = $this$await.getResult();
      } else {
        Exception exception = $this$await.getException();
        // A task that ended unsuccessfully without an exception was cancelled, so it gets the same
        // CancellationException message as the cancel listener below.
        if (exception == null) {
          exception = new CancellationException("Task was cancelled.");
        }
        value = cg.o_2.a(exception);
      }
      cancellable.resumeWith(cg.n_2.b(value));
    } else {
      // Each outcome resumes the one continuation: success with the result, failure with its
      // exception through cg.o_2.a, cancellation with a new CancellationException.
      $this$await.addOnSuccessListener(new OnSuccessListener<T>() {
        @Override
        public final void onSuccess(final T result) {
          continuation.resumeWith(cg.n_2.b(result));
        }
      });
      $this$await.addOnFailureListener(new OnFailureListener() {
        @Override
        public final void onFailure(final Exception exception) {
          continuation.resumeWith(cg.n_2.b(cg.o_2.a(exception)));
        }
      });
      $this$await.addOnCanceledListener(new OnCanceledListener() {
        @Override
        public final void onCanceled() {
          continuation.resumeWith(cg.n_2.b(cg.o_2.a(new CancellationException("Task was cancelled."))));
        }
      });
    }
    final Object result = cancellable.z();
    if (result == fg.b_2.d()) {
      DebugProbesKt.probeCoroutineSuspended($completion);
    }
    return result;
  }

  /** Default-argument bridge: bit 2 of the mask means onCancel was omitted. */
  public static Object await$default(final Task $this$await$default, final Function0 onCancel, final Continuation $completion, final int mask, final Object marker) {
    // For example, mask 2 or 3 selects NoOpCancelCallback.INSTANCE, while mask 0 or 1 passes the
    // given onCancel through unchanged.
    return TaskAwaitKt.await($this$await$default, (mask & 0x2) != 0x0 ? NoOpCancelCallback.INSTANCE : onCancel, $completion);
  }
}
