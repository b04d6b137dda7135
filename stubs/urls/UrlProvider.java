// Stand-in for the VPN SDK's partner-backend address source: the base URL to use now.
package urls;

public interface UrlProvider {
    String currentUrl();
}
