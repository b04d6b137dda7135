// Stand-in for the Kotlin string helper the SDK's toString methods use: appends a value, a separator and the next text.
package m;

public final class Strings {
    public static void append(StringBuilder builder, String value, char separator, String next) {
        builder.append(value).append(separator).append(next);
    }
}
