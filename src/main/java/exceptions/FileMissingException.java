/*
 * FileNotFoundException subtype, so handlers for IOException or FileNotFoundException also catch
 * it.
 */
package exceptions;

import java.io.FileNotFoundException;

public final class FileMissingException extends FileNotFoundException {
    public FileMissingException(String str) {
        super(str);
    }
}
