// Stand-in for the mobile ads SDK's AdListener under its shrunk name: c(error) runs when a load fails.
package s4;

public abstract class b_2 {
    public void c(k_2 error) {
    }
}
