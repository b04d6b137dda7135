/*
 * Maps each subscriber class to its @Subscribe methods, so EventBus can register subscribers from
 * this table. The static block fills the map once, when the class loads. getSubscriberInfo is a
 * plain lookup that returns null for any class not listed here.
 */
package busindex;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import rd.StopTimer;
import us.zentetro.vpnmaster.vpnforpubg.extras.TimerService;

/**
 * The app's subscriber index, as EventBus's annotation processor would write it: one entry per
 * class with @Subscribe methods.
 */
public class BusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX = new HashMap<>();

    static {
        // true tells EventBus to check superclass subscriber info as well. The entry must match a
        // TimerService method named "stopTimer" that takes one StopTimer. POSTING runs that method
        // on the thread that posts the event.
        putIndex(new SimpleSubscriberInfo(TimerService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("stopTimer", StopTimer.class, ThreadMode.POSTING),
        }));
    }

    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        return SUBSCRIBER_INDEX.get(subscriberClass);
    }
}
