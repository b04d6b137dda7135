/*
 * Given a context and a session config, returns the SessionConfig to use.
 */
package app.vpn.tasks2;

import android.content.Context;

import com.anchorfree.sdk.SessionConfig;

public interface SessionConfigProvider {
    SessionConfig provide(Context context, SessionConfig config);
}
