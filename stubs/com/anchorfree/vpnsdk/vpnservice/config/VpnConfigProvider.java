// Stand-in for the VPN SDK's VPN config provider: the config a source uses when none was loaded, and the config a config update brings, patched by the config patchers the SDK config names.
package com.anchorfree.vpnsdk.vpnservice.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.Gson;

import com.anchorfree.sdk.r_2;
import com.anchorfree.sdk.x_2;
import config.ConfigPatcher;
import config.ConfigValue;
import z2.ConfigSource;

public class VpnConfigProvider {
    /** With nothing loaded, a source's config is an empty one. */
    public static ConfigValue getDefault(Object source) {
        return new ConfigValue();
    }

    /** The config of an update with new rules: the stored bypass list ("bpl" file, one domain a line) of the carrier the extras name, patched by the stored patchers (middle ones last); null otherwise. */
    public static ConfigValue load(Context context, Bundle extras) throws IOException {
        if (!extras.getBoolean("extra:update_rules")) {
            return null;
        }
        String path = new x_2(new r_2(context.getSharedPreferences("com.anchorfree.sdk", Context.MODE_PRIVATE)),
                extras.getString("extra:carrier_id"), "bpl").c();
        List<String> domains = new ArrayList<>();
        if (!path.isEmpty() && new File(path).exists()) {
            for (String line : Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty()) {
                    domains.add(line.trim());
                }
            }
        }
        ConfigValue config = new ConfigValue(domains);
        SharedPreferences sdk = context.getSharedPreferences("com.anchorfree.sdk", Context.MODE_PRIVATE);
        for (String prefix : new String[] {"sdk:config:extra:config-patcher:", "sdk:config:extra:middle-config-patcher:"}) {
            for (Map.Entry<String, ?> entry : new TreeMap<>(sdk.getAll()).entrySet()) {
                if (entry.getKey().startsWith(prefix)) {
                    patch(config, new Gson().fromJson((String) entry.getValue(), ConfigSource.class));
                }
            }
        }
        return config;
    }

    /** Builds the patcher the class spec names and lets it patch the config. */
    private static void patch(ConfigValue config, ConfigSource spec) throws IOException {
        try {
            ((ConfigPatcher) Class.forName(spec.getClassName()).getConstructor().newInstance()).patch(config);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IOException("Config patcher " + spec.getClassName() + " can't be built", e);
        }
    }
}
