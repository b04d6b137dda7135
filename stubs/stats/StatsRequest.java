// Stand-in for the VPN SDK's traffic statistics request.
package stats;

public class StatsRequest {
}
