// Stand-in for the VPN SDK's login call of the partner API: each run logs in through the VPN manager with the auth method and extras.
package app.vpn.tasks2;

import android.os.Bundle;

import com.anchorfree.sdk.a0_2;
import com.anchorfree.sdk.e_2;

import auth.AuthMethod;
import tasks.Task;

public class RouteTask implements a0_2.b_2 {
    public final e_2 manager;
    public final AuthMethod authMethod;
    public final Bundle extras;

    public RouteTask(e_2 manager, AuthMethod authMethod, Bundle extras) {
        this.manager = manager;
        this.authMethod = authMethod;
        this.extras = extras;
    }

    @Override
    public Task a() {
        return manager.login(authMethod, extras);
    }
}
