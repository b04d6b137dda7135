// Stand-in for the VPN SDK's text message listener.
package listeners;

public interface TextListener {
    void onText(String text);
}
