// Stand-in for the VPN SDK's SdkException: an SDK call failed.
package errors;

public class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }
}
