// Stand-in for Firebase Performance's CPU metric reading under its shrunk name.
package ra;

public class e_2 {
    public final long micros;

    public e_2(long micros) {
        this.micros = micros;
    }
}
