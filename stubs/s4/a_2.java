// Stand-in for the mobile ads SDK's AdError under its shrunk name: a code and a message.
package s4;

public class a_2 {
    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
