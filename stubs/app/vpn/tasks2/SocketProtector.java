// Stand-in for the VPN SDK's CNL holder, under the name its caller uses: the repository of the carriers' network lists.
package app.vpn.tasks2;

public class SocketProtector {
    public final PartnerRepository repository;

    public SocketProtector(PartnerRepository repository) {
        this.repository = repository;
    }
}
