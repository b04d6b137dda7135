// Stand-in for Firebase components' EventHandler under its shrunk name: a(event) handles one published event.
package l9;

public interface b_2 {
    void a(a_2 event);
}
