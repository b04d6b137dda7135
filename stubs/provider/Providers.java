// Stand-in for the VPN SDK's dependency providers: Provider marks a class that provides a T.
package provider;

public class Providers {
    public interface Provider<T> {
    }
}
