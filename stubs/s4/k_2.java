// Stand-in for the mobile ads SDK's LoadAdError under its shrunk name: the error a failed load reports.
package s4;

public class k_2 extends a_2 {
    public k_2(int code, String message) {
        super(code, message);
    }
}
