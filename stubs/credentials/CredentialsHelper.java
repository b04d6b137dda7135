// Stand-in for the VPN SDK's credentials helper: the context its credentials calls go through; as the VPN service's credentials source it asks the app's credentials provider.
package credentials;

import android.content.Context;
import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;
import com.google.gson.Gson;

import errors.VpnException;
import servers.ServerInfo;
import tasks.CancellationSignal;
import tasks.Task;
import w3.CredentialsSource;
import w3.VpnCredentials;

public class CredentialsHelper implements CredentialsSource {
    public final Context context;

    public CredentialsHelper(Context context) {
        this.context = context;
    }

    /** The credentials the provider gives for the start's extras, or its reason as the error. */
    @Override
    public Task load(final Bundle extras, CancellationSignal token) {
        return Task.call(() -> {
            Bundle answer = context.getContentResolver().call(CredentialsContentProvider.a(context), "load_credentials", null, extras);
            if (answer == null || answer.getString(CredentialsContentProvider.CREDENTIALS) == null) {
                throw new VpnException(answer == null ? "No credentials" : answer.getString(CredentialsContentProvider.ERROR));
            }
            return new VpnCredentials(new Gson().fromJson(answer.getString(CredentialsContentProvider.CREDENTIALS), ServerInfo.class));
        }, Task.BACKGROUND_EXECUTOR);
    }
}
