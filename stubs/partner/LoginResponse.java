// Stand-in for the VPN SDK's partner-API login answer: the result code and the access token issued.
package partner;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    public String result;
    @SerializedName("access_token")
    public String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
