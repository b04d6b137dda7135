package bus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * Stand-in for greenrobot EventBus under its shrunk name: the app's default bus, handing
 * registering and posting on to a real org.greenrobot EventBus built with the given indexes.
 */
public class MessageBus {
    public static volatile MessageBus defaultInstance;

    private final EventBus bus;

    public MessageBus(MessageBusBuilder builder) {
        EventBusBuilder real = EventBus.builder();
        if (builder.indexes != null) {
            for (SubscriberInfoIndex index : builder.indexes) {
                real.addIndex(index);
            }
        }
        bus = real.build();
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }
}
