/*
 * Checked exception with a mandatory message, verified non-null right after the superclass
 * constructor.
 */
package exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class ParseException2 extends Exception {
  public ParseException2(String str) {
    super(str);
    Intrinsics.checkNotNullParameter(str, "message");
  }
}
