// Stand-in for Firebase Performance's memory metric reading under its shrunk name.
package ra;

public class b_2 {
    public final long micros;

    public b_2(long micros) {
        this.micros = micros;
    }
}
