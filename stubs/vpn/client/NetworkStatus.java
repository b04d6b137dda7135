// Stand-in for the VPN SDK's network check result: which check, its outcome, the address checked, whether it ran and whether it failed.
package vpn.client;

public class NetworkStatus {
    public final String check;
    public final String status;
    public final String address;
    public final boolean ran;
    public final boolean failed;

    public NetworkStatus(String check, String status, String address, boolean ran, boolean failed) {
        this.check = check;
        this.status = status;
        this.address = address;
        this.ran = ran;
        this.failed = failed;
    }
}
