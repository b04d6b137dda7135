// Stand-in for the VPN SDK's VPN server entry in a credentials answer.
package servers;

import com.google.gson.annotations.SerializedName;

public class ServerEntry {
    public String address;
    public String country;
    @SerializedName("api_prefix")
    public String apiPrefix;

    public String getApiPrefix() {
        return apiPrefix;
    }
}
