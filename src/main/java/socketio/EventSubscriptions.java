package socketio;

import event.bus.EventBus;

/**
 * Registers callbacks on an event bus and returns handles that unregister them.
 */
public class EventSubscriptions {
    public interface Subscription {
        void destroy();
    }

    public static Subscription subscribe(
            final EventBus bus, final String event, final EventBus.Callback callback) {
        // Registers right away; the returned handle undoes only this event and callback pair.
        bus.register(event, callback);
        return new Subscription() {
            @Override
            public void destroy() {
                bus.unregister(event, callback);
            }
        };
    }
}
