/*
 * Takes each component from a registrar and, for components with a name, replaces its factory with
 * one that records a trace section around instance creation. Components without a name pass
 * through unchanged, and the original order is kept.
 */
package norvilor;

import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class TracingComponentRegistrar implements ComponentRegistrarProcessor {
    // Creates the component's instance inside a trace section named after the component.
    private static <T> T traceComponent(String name, Component<T> component, ComponentContainer container) {
        try {
            ComponentTrace.begin(name);
            return component.getFactory().create(container);
        } finally {
            // Runs in finally, so the section ends even when the factory throws, keeping begin and
            // end paired.
            ComponentTrace.end();
        }
    }

    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        List<Component<?>> components = new ArrayList<>();
        for (Component<?> component : registrar.getComponents()) {
            String name = component.getName();
            Component<?> processed = component;
            // With no name there is nothing to label a section with, so the component is kept with
            // its own factory.
            if (name != null) {
                // The lambda captures the original component, so tracing wraps its factory rather
                // than the replacement's, and no recursion occurs.
                processed = component.withFactory((container) -> traceComponent(name, component, container));
            }
            components.add(processed);
        }
        return components;
    }
}
