/*
 * Holds a shared logger tagged "DependenciesInitializer" for static use.
 */
package app.vpn.tasks2;

public class DependencyInitializerLog {

    public static final logging.Logger2 LOGGER = new logging.Logger2("DependenciesInitializer");
}
