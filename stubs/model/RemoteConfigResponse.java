// Stand-in for the VPN SDK's parsed partner-API answer envelope: the payload under "result".
package model;

public class RemoteConfigResponse {
    public Object result;
}
