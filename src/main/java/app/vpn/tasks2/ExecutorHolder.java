/*
 * Exposes one shared single-thread executor, so submitted work runs strictly in order.
 */
package app.vpn.tasks2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {

    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
}
