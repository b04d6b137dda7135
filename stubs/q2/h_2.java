// Stand-in for Google DataTransport's store write under its shrunk name: persisting an event for a transport context, run under the scheduler's guard.
package q2;

public class h_2 {

    public h_2(m4.a_2 scheduler, h4.r_2 context, h4.n_2 event) {
    }
}
