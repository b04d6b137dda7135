// Stand-in for the mobile ads SDK's AdLoader under its shrunk name: a converts the request, b is the context, c the loader service.
package s4;

import android.content.Context;

import app.ads.render.AdLoaderService;
import app.ads.render.bk;

public class d_2 {
    public final bk a;
    public final Context b;
    public final AdLoaderService c;

    public d_2(Context context, AdLoaderService service, bk converter) {
        this.a = converter;
        this.b = context;
        this.c = service;
    }
}
