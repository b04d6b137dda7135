// Stand-in for the VPN SDK's network probe collector: once all probes have finished, the list of their results.
package vpn.client;

import java.util.ArrayList;
import java.util.List;

import tasks.Continuation;
import tasks.Task;

public class NetworkProbe implements Continuation {
    public final List<Task> probes;

    public NetworkProbe(List<Task> probes) {
        this.probes = probes;
    }

    @Override
    public Object then(Task task) {
        List<Object> results = new ArrayList<>();
        for (Task probe : probes) {
            results.add(probe.getResult());
        }
        return results;
    }
}
