// Stand-in for gRPC's Status under its shrunk name: e is OK, e() tells whether a status is OK.
package net;

public class b1_2 {
    public static final b1_2 e = new b1_2(0, null);

    public final int code;
    public final String description;

    public b1_2(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public boolean e() {
        return code == 0;
    }

    @Override
    public String toString() {
        // The code prints as a number here, whereas gRPC's Status prints its name.
        return "Status{code=" + code + ", description=" + description + "}";
    }
}
