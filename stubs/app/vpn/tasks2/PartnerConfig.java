// Stand-in for the VPN SDK's CNL entry: one network list a carrier's repository stores.
package app.vpn.tasks2;

public class PartnerConfig {
}
