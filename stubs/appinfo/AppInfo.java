// Stand-in for the VPN SDK's app info: what the SDK knows of the app it runs in.
package appinfo;

public class AppInfo {
}
