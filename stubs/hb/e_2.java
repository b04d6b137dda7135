// Stand-in for the VPN SDK's OpenVPN start config: the config text (a), the user name (b) and password (c) the management thread answers the password query with, the auth file (d) and the engine key (e).
package hb;

public class e_2 {
    public String a;
    public Object b;
    public Object c;
    public String d;
    public String e;
}
