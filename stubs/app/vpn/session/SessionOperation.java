// Stand-in for the VPN SDK's session operation: started once, it registers itself and becomes its owner's pending operation.
package app.vpn.session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class SessionOperation {
    public final AtomicBoolean started = new AtomicBoolean();
    public final Registry registry;
    public final Owner owner;

    public SessionOperation(Registry registry, Owner owner) {
        this.registry = registry;
        this.owner = owner;
    }

    /** The operations that have started. */
    public static class Registry {
        public final List<SessionOperation> operations = new CopyOnWriteArrayList<>();

        public void register(SessionOperation operation) {
            operations.add(operation);
        }
    }

    /** The holder of the operation still to finish. */
    public static class Owner {
        public volatile SessionOperation pending;
    }
}
