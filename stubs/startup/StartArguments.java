// Stand-in for the VPN SDK's start arguments: what a start was given, kept so an always-on restart can start the same way.
package startup;

public class StartArguments {
}
