// Stand-in for Google DataTransport's TransportScheduleCallback under its shrunk name: d gets null once an event is scheduled, else the error.
package e4;

public interface h_2 {
    void d(Exception error);
}
