package app.di.hilt;

/**
 * Implemented by the Hilt fragments, which return their generated component.
 */
public interface ComponentProvider<T> {
    T getComponent();
}
