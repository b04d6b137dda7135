// Stand-in for the security provider's error: the device cannot install a provider.
package services;

public class SslConfigException extends Exception {
    public SslConfigException(String message) {
        super(message);
    }
}
