package bus;

import java.util.List;

import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * Stand-in for EventBus's builder under its shrunk name: the subscriber indexes a new bus uses.
 */
public class MessageBusBuilder {
    public List<SubscriberInfoIndex> indexes;
}
