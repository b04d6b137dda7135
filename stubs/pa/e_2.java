// Stand-in for Firebase Performance's TransportManager under its shrunk name: e(metric, appState) sends one metric.
package pa;

public interface e_2 {
    void e(Object metric, Object appState);
}
