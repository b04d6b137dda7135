package app.vpn.tasks2;

public class DependencyInitializerLog {

    /**
     * A single shared logger, so every user logs under the same tag.
     */
    public static final util.Logger2 TAG = new util.Logger2("DependenciesInitializer");
}
