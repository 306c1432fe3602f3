package app.di.hilt;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt's GeneratedComponentManagerHolder under its short name: e = generatedComponent. An
 * implementer gives either e or generatedComponent; componentManager hands out that component.
 */
public interface b_2 extends GeneratedComponentManagerHolder {
    default Object e() {
        return generatedComponent();
    }

    @Override
    default Object generatedComponent() {
        return e();
    }

    @Override
    default GeneratedComponentManager<?> componentManager() {
        return this::generatedComponent;
    }
}
