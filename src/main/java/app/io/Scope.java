package app.io;

/**
 * The scope a NoOpCloseable is made for.
 */
public final class Scope {
}
