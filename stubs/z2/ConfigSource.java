// Stand-in for the VPN SDK's class spec of a config part (a config patcher, a tracker delegate): the name of the class to build.
package z2;

public class ConfigSource {
    private final String className;

    public ConfigSource(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
