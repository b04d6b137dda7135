// Stand-in for the VPN SDK's device-info settings: the device id the app gives the SDK.
package config;

public class ParserConfig {
    public final String deviceId;

    public ParserConfig(String deviceId) {
        this.deviceId = deviceId;
    }
}
