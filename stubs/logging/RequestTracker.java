// Stand-in for the VPN SDK's partner-API request tracker: names the backend address a request goes to and hears how it went.
package logging;

import errors.ApiError;

public interface RequestTracker {
    String nextRequestId();

    void recordSuccess(String requestId);

    void recordError(String requestId, ApiError error);
}
