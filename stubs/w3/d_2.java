// Stand-in for the VPN SDK's start request of the VPN controller (shrunk name w3.d_2): z is the connect request it starts with.
package w3;

public class d_2 {
    public final Object z;

    public d_2(Object connectRequest) {
        this.z = connectRequest;
    }
}
