package app.vpn.tasks2;

import com.anchorfree.sdk.PrefsProvider;
import com.anchorfree.sdk.PrefsStore;
import com.anchorfree.sdk.SdkContext;
import z2.ConfigSource;

import java.util.concurrent.Callable;

public final class ConfigPatchTask implements Callable {
    public final int kind;
    public final SdkContext sdk;
    public final String patchName;
    public final ConfigSource config;

    public ConfigPatchTask(SdkContext sdkContext, String patchName, ConfigSource configSource, int kind) {
        this.kind = kind;
        this.sdk = sdkContext;
        this.patchName = patchName;
        this.config = configSource;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            default: {
                SdkContext sdkContext = this.sdk;
                PrefsProvider.Editor editor = sdkContext.prefs.edit();
                String key = "sdk:config:extra:middle-config-patcher:" + this.patchName;
                String json = sdkContext.gson.toJson(this.config);
                PrefsStore.PrefsEditor prefsEditor = (PrefsStore.PrefsEditor) editor;
                prefsEditor.putString(key, json);
                prefsEditor.apply();
                sdkContext.onConfigPatched();
                return null;
            }
            case 0: {
                SdkContext sdkContext = this.sdk;
                PrefsProvider.Editor editor = sdkContext.prefs.edit();
                String key = "sdk:config:extra:config-patcher:" + this.patchName;
                String json = sdkContext.gson.toJson(this.config);
                PrefsStore.PrefsEditor prefsEditor = (PrefsStore.PrefsEditor) editor;
                prefsEditor.putString(key, json);
                prefsEditor.apply();
                sdkContext.onConfigPatched();
                return null;
            }
        }
    }
}
