// Stand-in for javax.inject's Provider (not on the app's compile classpath): hands out an instance of T.
package yb;

public interface a_2<T> {
    T get();
}
