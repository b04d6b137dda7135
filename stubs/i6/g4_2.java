// Stand-in for Google Play services measurement's content-provider flag loader under a shrunk name: a queries b for h's key and value columns.
package i6;

import android.content.ContentResolver;
import android.net.Uri;

public class g4_2 {
    public static final String[] h = {"key", "value"};

    public ContentResolver a;
    public Uri b;
}
