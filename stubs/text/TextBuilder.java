// Stand-in for the string-building helper the shrunk code calls (also named strings.TextBuilder): create(s) starts a java.lang.StringBuilder with s.
package text;

public final class TextBuilder {
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
