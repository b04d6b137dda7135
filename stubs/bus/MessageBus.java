package bus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * Stand-in for greenrobot EventBus under its shrunk name: the app's default bus, handing
 * registering and posting on to a real org.greenrobot EventBus built with the given indexes.
 */
public class MessageBus {
    public static volatile MessageBus defaultInstance;

    private final EventBus bus;

    /** Each registered subscriber with the event types of its @Subscribe methods, as EventBus keeps it. */
    public final Map<Object, List<Class<?>>> typesBySubscriber = new HashMap<>();

    /** The default bus; one without indexes is made if none was installed. */
    public static MessageBus getDefault() {
        MessageBus instance = defaultInstance;
        if (instance == null) {
            synchronized (MessageBus.class) {
                instance = defaultInstance;
                if (instance == null) {
                    instance = new MessageBus(new MessageBusBuilder());
                    defaultInstance = instance;
                }
            }
        }
        return instance;
    }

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
        List<Class<?>> eventTypes = new ArrayList<>();
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                eventTypes.add(method.getParameterTypes()[0]);
            }
        }
        synchronized (this) {
            typesBySubscriber.put(subscriber, eventTypes);
        }
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
        synchronized (this) {
            typesBySubscriber.remove(subscriber);
        }
    }

    public void post(Object event) {
        bus.post(event);
    }
}
