/*
 * Checked exception that requires a message, which is rejected at runtime when null.
 */
package exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class AuthException extends Exception {
    public AuthException(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "message");
    }
}
