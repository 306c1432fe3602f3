/*
 * Static helpers on Throwable: one attaches a suppressed exception through PlatformSupport, the
 * other renders a throwable's full stack trace as a string.
 */
package kotlin.internal.obf;

import java.io.PrintWriter;
import java.io.StringWriter;

import kotlin.jvm.internal.Intrinsics;

import platform.PlatformSupport;

class ExceptionsKt {
   public ExceptionsKt() {
   }

   public static final void addSuppressed(Throwable error, Throwable exception) {
      Intrinsics.checkNotNullParameter(error, "<this>");
      Intrinsics.checkNotNullParameter(exception, "exception");
      // Skips the call when both arguments are the same object, since a throwable cannot suppress
      // itself.
      if (error != exception) {
         PlatformSupport.IMPLEMENTATIONS.addSuppressed(error, exception);
      }

   }

   public static final String stackTraceToString(Throwable error) {
      Intrinsics.checkNotNullParameter(error, "<this>");
      StringWriter stringWriter = new StringWriter();
      PrintWriter printWriter = new PrintWriter(stringWriter);
      error.printStackTrace(printWriter);
      // Flushing moves any buffered output into the StringWriter before its text is read.
      printWriter.flush();
      String trace = stringWriter.toString();
      Intrinsics.checkNotNullExpressionValue(trace, "sw.toString()");
      return trace;
   }
}
