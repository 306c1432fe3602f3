package io.writer;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * A typed, name-aware writer.
 */
public interface NamedValueWriter {

    /**
     * Writes a named generic value to the output.
     *
     * @param key the field name
     * @param value the value to write
     * @return this writer for fluent chaining
     */
    @NonNull
    NamedValueWriter writeValue(@NonNull FieldName key, Object value) throws IOException;

    /**
     * Writes a named boolean value to the output.
     *
     * @param key the field name
     * @param value the boolean value
     * @return this writer for fluent chaining
     */
    @NonNull
    NamedValueWriter writeBoolean(@NonNull FieldName key, boolean value) throws IOException;

    /**
     * Writes a named integer value to the output.
     *
     * @param key the field name
     * @param value the integer value
     * @return this writer for fluent chaining
     */
    @NonNull
    NamedValueWriter writeInt(@NonNull FieldName key, int value) throws IOException;

    /**
     * Writes a named long value to the output.
     *
     * @param key the field name
     * @param value the long value
     * @return this writer for fluent chaining
     */
    @NonNull
    NamedValueWriter writeLong(@NonNull FieldName key, long value) throws IOException;
}
