// Stand-in for a Firebase component's deferred action under its shrunk name (ob.f_2): b() runs it.
package ob;

public interface f_2 {
    void b();
}
