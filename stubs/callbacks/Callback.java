// Stand-in for the VPN SDK's partner-API request callback: told once of the result of a request, or of its error.
package callbacks;

import errors.ApiError;
import requests.Request;

public interface Callback<T> {
    void onSuccess(Request request, T result);

    void onFailure(ApiError error);
}
