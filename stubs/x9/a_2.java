// Stand-in for Firebase's Deferred under its shrunk name: a_3 is told the provider once it is available.
package x9;

public interface a_2 {
    interface a_3 {
        void g(b_2 provider);
    }
}
