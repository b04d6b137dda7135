// Stand-in for the mobile ads SDK's ad request built from bn under its shrunk name.
package app.ads.render;

import java.util.Set;

public class cn {
    public final Set<String> testDevices;

    public cn(bn builder) {
        this.testDevices = builder.d;
    }
}
