// Stand-in for a Firebase message under its shrunk name (ra.i_2): j() gives its encoded form.
package ra;

public interface i_2 {
    Object j();
}
