package io.writer;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * A minimal writer of values without field names.
 */
public interface ValueWriter {

    /**
     * Writes a string value to the output.
     *
     * @param value the string value
     * @return this writer for fluent chaining
     */
    @NonNull
    ValueWriter writeString(String value) throws IOException;

    /**
     * Writes a boolean flag to the output.
     *
     * @param value the boolean value
     * @return this writer for fluent chaining
     */
    @NonNull
    ValueWriter writeFlag(boolean value) throws IOException;
}
