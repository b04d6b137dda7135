// Stand-in for the VPN SDK's class spec (shrunk name c_2): a class named by its name, so a config can say which class to build.
package v3;

public class ClassSpec<T> {
    private final String className;

    public ClassSpec(String className) {
        this.className = className;
    }

    /** The spec of the given class. */
    public static ClassSpec b(Class<?> type) {
        return new ClassSpec(type.getName());
    }

    public String getClassName() {
        return className;
    }

    @Override
    public String toString() {
        return "ClassSpec{className='" + className + "'}";
    }
}
