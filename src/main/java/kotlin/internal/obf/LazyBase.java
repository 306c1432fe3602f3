package kotlin.internal.obf;

/**
 * The JVM part behind the LazyKt facade; it adds nothing of its own.
 */
abstract class LazyBase {
}
