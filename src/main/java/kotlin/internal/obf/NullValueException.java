/*
 * A NullPointerException subtype that adds nothing, so NullPointerException handlers also catch
 * it.
 */
package kotlin.internal.obf;

public class NullValueException extends NullPointerException {
}
