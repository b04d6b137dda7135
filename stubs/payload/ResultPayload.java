// Stand-in for the VPN SDK's partner-API result payload: the answer a data source delivers.
package payload;

public class ResultPayload {
}
