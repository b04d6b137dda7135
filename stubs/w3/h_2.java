// Stand-in for the VPN SDK's captive portal probe callback (shrunk name w3.h_2): a 204 answer means no portal and completes the listener; any other answer, or no answer, reports a captive portal error.
package w3;

import android.content.Context;
import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.credentials.DefaultCaptivePortalChecker;

import java.io.IOException;

import callbacks.RunnableListener;
import errors.VpnException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class h_2 implements Callback {
    public final DefaultCaptivePortalChecker checker;
    public final Context context;
    public final RunnableListener listener;
    public final Bundle extras;

    public h_2(DefaultCaptivePortalChecker checker, Context context, RunnableListener listener, Bundle extras) {
        this.checker = checker;
        this.context = context;
        this.listener = listener;
        this.extras = extras;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        listener.error(new VpnException("Captive portal check failed", e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try (Response answer = response) {
            if (answer.code() == 204) {
                listener.complete();
            } else {
                listener.error(new VpnException("Captive portal detected"));
            }
        }
    }
}
