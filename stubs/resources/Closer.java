// Stand-in for a closer of a held resource.
package resources;

public interface Closer {
    void close();
}
