// Stand-in for the VPN SDK's result callback: told once of a result or of the error instead.
package callbacks;

import errors.VpnException;

public interface SessionCallback<T> {
    void onSuccess(T result);

    void onError(VpnException error);
}
