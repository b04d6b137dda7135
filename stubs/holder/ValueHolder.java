// Stand-in for the VPN SDK's value holder: one value passed between steps of a chain.
package holder;

public class ValueHolder {
    public volatile Object value;
}
