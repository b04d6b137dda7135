// Stand-in for Google DataTransport's Transformer under its shrunk name: a(value) turns a value into the form that is sent.
package e4;

public interface e_2 {
    Object a(Object value);
}
