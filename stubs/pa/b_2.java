// Stand-in for Firebase Performance's pending metric under its shrunk name: the metric (a) and its app state (b).
package pa;

public class b_2 {
    public final Object a;
    public final Object b;

    public b_2(Object metric, Object appState) {
        this.a = metric;
        this.b = appState;
    }
}
