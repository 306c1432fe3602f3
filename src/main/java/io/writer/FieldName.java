package io.writer;

/**
 * The name of a field that a NamedValueWriter writes a value under.
 */
public final class FieldName {
}
