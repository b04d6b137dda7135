// Stand-in for the VPN SDK's device-info collector: the device fields a partner-API login sends for a carrier.
package parsing;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import config.ParserConfig;

public class ResponseParser {
    public final Context context;
    public final ParserConfig config;

    public ResponseParser(Context context, ParserConfig config) {
        this.context = context;
        this.config = config;
    }

    /** The device map for the carrier: its id, type and model. */
    public Map<String, String> parse(String carrierId) {
        Map<String, String> device = new HashMap<>();
        device.put("device_id", config.deviceId);
        device.put("device_type", "android");
        device.put("device_name", Build.MODEL);
        return device;
    }
}
