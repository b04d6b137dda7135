// Stand-in for the security provider's error: the provider could not be updated.
package services;

public class SslUpdateException extends Exception {
    public SslUpdateException(String message) {
        super(message);
    }
}
