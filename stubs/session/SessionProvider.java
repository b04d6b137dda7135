// Stand-in for the VPN SDK's partner-backend address rotator: requests go to the current base URL, and one that cannot be reached moves on to the next.
package session;

import java.util.ArrayList;
import java.util.List;

import errors.ApiError;
import logging.RequestTracker;
import urls.UrlProvider;

public class SessionProvider implements RequestTracker, UrlProvider {
    private final List<String> urls;
    private int current;

    public SessionProvider(List<String> urls) {
        if (urls.isEmpty()) {
            throw new IllegalArgumentException("no partner backend URL");
        }
        this.urls = new ArrayList<>(urls);
    }

    @Override
    public synchronized String currentUrl() {
        return urls.get(current);
    }

    @Override
    public String nextRequestId() {
        return currentUrl();
    }

    @Override
    public void recordSuccess(String requestId) {
    }

    /** An answer from the backend keeps the address; an address that gave no answer is left for the next one. */
    @Override
    public synchronized void recordError(String requestId, ApiError error) {
        if (error.code == 0 && urls.get(current).equals(requestId)) {
            current = (current + 1) % urls.size();
        }
    }
}
