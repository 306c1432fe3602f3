package bindings;

/**
 * Marks a hand-written provider or view-model key class (the role of dagger.internal.Factory); its
 * work is done by its static method.
 */
public interface ViewModelKeyProvider {
}
