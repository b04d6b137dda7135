// Stand-in for the mobile ads SDK's FullScreenContentCallback under its shrunk name: a() dismissed, b(error) failed to show, c() shown.
package s4;

public abstract class j_2 {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}
