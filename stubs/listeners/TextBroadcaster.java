// Stand-in for the VPN SDK's text message broadcaster: the listeners it tells.
package listeners;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

public class TextBroadcaster {
    public final Collection<TextListener> listeners = new CopyOnWriteArrayList<>();
}
