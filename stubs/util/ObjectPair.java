// Stand-in for the VPN SDK's pair of two values (a login's auth method and its token).
package util;

public class ObjectPair<F, S> {
    public final F first;
    public final S second;

    public ObjectPair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
