// Stand-in for the mobile ads SDK's request converter under its shrunk name: a(context, request) gives the request the ad service is sent.
package app.ads.render;

import android.content.Context;

public class bk {
    public static final bk a = new bk();

    public cn a(Context context, cn request) {
        return request;
    }
}
