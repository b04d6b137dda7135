// Stand-in for Google DataTransport's EventInternal (an event to send) under its shrunk name.
package h4;

public class n_2 {
}
