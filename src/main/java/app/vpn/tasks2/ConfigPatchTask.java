/*
 * Callable that serializes a ConfigSource to JSON with the SDK's Gson and stores it in the SDK
 * preferences under a key built from patchName, then calls onConfigPatched. Kind 0 writes under
 * the config-patcher prefix and every other kind under middle-config-patcher, so one patch name
 * can be stored in both without clashing.
 */
package app.vpn.tasks2;

import com.anchorfree.sdk.q_2;
import com.anchorfree.sdk.r_2;
import com.anchorfree.sdk.i0_2;
import z2.ConfigSource;

import java.util.concurrent.Callable;

public final class ConfigPatchTask implements Callable {
    public final int kind;
    public final i0_2 sdk;
    public final String patchName;
    public final ConfigSource config;

    public ConfigPatchTask(i0_2 sdkContext, String patchName, ConfigSource configSource, int kind) {
        this.kind = kind;
        this.sdk = sdkContext;
        this.patchName = patchName;
        this.config = configSource;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            default: {
                i0_2 sdkContext = this.sdk;
                q_2.a_2 editor = sdkContext.prefs.edit();
                // For example, patchName "foo" gives the key
                // sdk:config:extra:middle-config-patcher:foo, and saving the same name again
                // overwrites the earlier JSON.
                String key = "sdk:config:extra:middle-config-patcher:" + this.patchName;
                String json = sdkContext.gson.toJson(this.config);
                // The cast assumes prefs.edit() returns an r_2.b_2; any other editor type would
                // throw ClassCastException before anything is written.
                r_2.b_2 prefsEditor = (r_2.b_2) editor;
                prefsEditor.putString(key, json);
                prefsEditor.apply();
                sdkContext.onConfigPatched();
                return null;
            }
            case 0: {
                i0_2 sdkContext = this.sdk;
                q_2.a_2 editor = sdkContext.prefs.edit();
                String key = "sdk:config:extra:config-patcher:" + this.patchName;
                String json = sdkContext.gson.toJson(this.config);
                r_2.b_2 prefsEditor = (r_2.b_2) editor;
                prefsEditor.putString(key, json);
                prefsEditor.apply();
                sdkContext.onConfigPatched();
                return null;
            }
        }
    }
}
