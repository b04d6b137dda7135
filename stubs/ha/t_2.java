// Stand-in for Firebase Performance's DeviceCacheManager under its shrunk name: a is the preferences it reads, once opened.
package ha;

import android.content.SharedPreferences;

public class t_2 {
    public volatile SharedPreferences a;
}
