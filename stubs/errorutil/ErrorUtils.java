// Stand-in for the VPN SDK's error helper: unwrapCause gives the error a wrapper (an ExecutionException or an InvocationTargetException) carries, else the error itself.
package errorutil;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutionException;

public class ErrorUtils {
    public static Throwable unwrapCause(Throwable error) {
        Throwable current = error;
        while ((current instanceof ExecutionException || current instanceof InvocationTargetException) && current.getCause() != null) {
            current = current.getCause();
        }
        return current;
    }
}
