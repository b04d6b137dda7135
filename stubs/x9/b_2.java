// Stand-in for Firebase's Provider under its shrunk name: get() gives the instance.
package x9;

public interface b_2 {
    Object get();
}
