// Stand-in for the VPN SDK's credentials helper: the context its credentials calls go through.
package credentials;

import android.content.Context;

public class CredentialsHelper {
    public final Context context;

    public CredentialsHelper(Context context) {
        this.context = context;
    }
}
