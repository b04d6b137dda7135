// Stand-in for the VPN SDK's per-network statistics entry that a transport lists.
package vpn.client;

public interface NetworkInfoProvider {
}
