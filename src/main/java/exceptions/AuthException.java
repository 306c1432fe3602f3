package exceptions;

import collections.m_2;

/**
 * Checked exception; the message is the only detail it carries.
 */
public final class AuthException extends Exception {
    public AuthException(String str) {
        super(str);
        m_2.f(str, "message");
    }
}
