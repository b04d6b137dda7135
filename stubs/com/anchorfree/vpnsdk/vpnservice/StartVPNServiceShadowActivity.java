// Stand-in for the VPN SDK's permission activity: it asks Android for the VPN permission and completes the pending request with the answer.
package com.anchorfree.vpnsdk.vpnservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;

import app.multi.TaggedWrapper;
import errors.VpnException;
import tasks.CancellationSignal;
import tasks.Task;

public class StartVPNServiceShadowActivity extends Activity {
    /** The pending permission request (a task source); null when none is pending. */
    public static volatile TaggedWrapper u;

    /**
     * A task that completes once the app may run a VPN: at once when the permission is already
     * given, else when the user answers the dialog this activity shows. Cancelling the token
     * cancels it.
     */
    public static Task requestPermission(Context context, CancellationSignal token) {
        if (VpnService.prepare(context) == null) {
            return Task.forResult(null);
        }
        final TaggedWrapper request = new TaggedWrapper(3);
        u = request;
        if (token != null) {
            token.register(() -> ((Task) request.payload).trySetCancelled());
        }
        context.startActivity(new Intent(context, StartVPNServiceShadowActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return (Task) request.payload;
    }

    /** requestPermission under its shrunk name. */
    public static Task c(Context context, CancellationSignal token) {
        return requestPermission(context, token);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stop while the permission is asked cancels the request.
        if (getIntent().getBooleanExtra("extra:stop", false)) {
            TaggedWrapper request = u;
            u = null;
            if (request != null) {
                ((Task) request.payload).trySetCancelled();
            }
            finish();
            return;
        }
        Intent prepare = VpnService.prepare(this);
        if (prepare == null) {
            complete(RESULT_OK);
        } else {
            startActivityForResult(prepare, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        complete(resultCode);
    }

    private void complete(int resultCode) {
        TaggedWrapper request = u;
        u = null;
        if (request != null) {
            if (resultCode == RESULT_OK) {
                request.trySetResult(null);
            } else {
                request.trySetException(new VpnException("VPN permission not granted"));
            }
        }
        finish();
    }
}
