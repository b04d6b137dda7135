// Stand-in for the mobile ads SDK's ad-request builder under its shrunk name: d holds the test device ids.
package app.ads.render;

import java.util.HashSet;
import java.util.Set;

public class bn {
    public final Set<String> d = new HashSet<>();
}
