// Stand-in for Google DataTransport's CCT batch of log requests: the events of one upload.
package cctmodel;

import java.util.ArrayList;
import java.util.List;

public class LogPayload {
    public final List<Object> logRequest = new ArrayList<>();
}
