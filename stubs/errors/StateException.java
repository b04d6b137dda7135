package errors;

import org.greenrobot.eventbus.EventBusException;

/**
 * Stand-in for EventBus's exception under its shrunk name; the second argument is not used.
 */
public class StateException extends EventBusException {
    public StateException(String message, int unused) {
        super(message);
    }
}
