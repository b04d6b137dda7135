// Stand-in for Firebase components' registry: the handler that does nothing with a deferred value.
package components;

import deferred.Deferred;
import deferred.DeferredValue;

public class ComponentRegistry {
    public static final Deferred.Handler<Object> DEFAULT_HANDLER = new Deferred.Handler<Object>() {
        @Override
        public void handle(DeferredValue value) {
        }
    };
}
