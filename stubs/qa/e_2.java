// Stand-in for Firebase Performance's Timer under its shrunk name: when a reading was taken.
package qa;

public class e_2 {
    /**
     * One micros value here; Firebase Performance's Timer also keeps a high-resolution time.
     */
    public final long micros;

    public e_2(long micros) {
        this.micros = micros;
    }
}
