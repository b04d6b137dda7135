// Stand-in for the mobile ads SDK's SDKCore webview start-up result (its signal generator's success value).
package g5;

public class g_2 {
}
