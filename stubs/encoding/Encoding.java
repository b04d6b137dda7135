// Stand-in for Google DataTransport's payload encoding: an encoding by name (for example "proto").
package encoding;

/**
 * Lacks equals, so same-named encodings differ; DataTransport's are equal by name.
 */
public class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }
}
