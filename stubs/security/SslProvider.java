// Stand-in for the security provider installer (a device-level part): there is no provider to update here.
package security;

import android.content.Context;

import services.SslConfigException;
import services.SslUpdateException;

public final class SslProvider {
    /**
     * Does nothing and never throws, unlike Play services' ProviderInstaller, which updates the
     * security provider and throws when it cannot.
     */
    public static void updateContext(Context context) throws SslUpdateException, SslConfigException {
    }
}
