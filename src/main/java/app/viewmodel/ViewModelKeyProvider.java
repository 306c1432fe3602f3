package app.viewmodel;

/**
 * Marks a hand-written view-model key class (the role of dagger.internal.Factory); its work is done by
 * its static key method.
 */
public interface ViewModelKeyProvider {
}
