/*
 * failure wraps a throwable as a failed kotlin Result; throwOnFailure throws the exception a
 * failed result holds and returns normally otherwise.
 */
package kotlin.internal.obf;

import kotlin.jvm.internal.Intrinsics;

public final class ResultKt {

  public static final Object failure(Throwable exception) {
    Intrinsics.checkNotNullParameter(exception, "exception");
    return kotlin.ResultKt.createFailure(exception);
  }

  public static final void throwOnFailure(Object obj) {
    try {
      kotlin.ResultKt.throwOnFailure(obj);
      if (obj instanceof Result.Failure) {
        throw ((Result.Failure) obj).exception;
      }
    } catch (Throwable thrown) {
      // Any throwable, checked or not, leaves unchanged through rethrow; its RuntimeException
      // return type only lets this line read as a throw.
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without having to declare it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
