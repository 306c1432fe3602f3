package app.io;

/**
 * The environment a NoOpCloseable is asked for in.
 */
public final class Environment {
}
