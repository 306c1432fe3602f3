package app.di.hilt;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Implemented by the Hilt fragments, which return their generated component. It is Hilt's
 * GeneratedComponentManagerHolder, so EntryPoints and DefaultViewModelFactories reach that component.
 */
public interface ComponentProvider<T> extends GeneratedComponentManagerHolder {
    T getComponent();

    @Override
    default Object generatedComponent() {
        return getComponent();
    }

    @Override
    default GeneratedComponentManager<?> componentManager() {
        return this::generatedComponent;
    }
}
