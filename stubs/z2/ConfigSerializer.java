// Stand-in for the VPN SDK's builder of config parts: makes an instance of the class a ConfigSource names.
package z2;

public class ConfigSerializer {
    public static final ConfigSerializer factory = new ConfigSerializer();

    /** A new instance of the named class, through its public no-argument constructor. */
    public Object create(ConfigSource source) throws ReflectiveOperationException {
        return Class.forName(source.getClassName()).getConstructor().newInstance();
    }
}
