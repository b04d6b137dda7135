// Stand-in for the VPN SDK's foreground notification settings (shrunk name m3.h_2): channel id (u), title (v), text (w) and small icon (x).
package m3;

public class h_2 {
    public final String u;
    public final CharSequence v;
    public final CharSequence w;
    public final int x;

    public h_2(String channelId, CharSequence title, CharSequence text, int icon) {
        this.u = channelId;
        this.v = title;
        this.w = text;
        this.x = icon;
    }
}
