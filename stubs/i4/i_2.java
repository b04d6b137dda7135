// Stand-in for Google DataTransport's TransportBackend under its shrunk name: a(event) is decorate.
package i4;

public interface i_2 {
    h4.n_2 a(h4.n_2 event);
}
