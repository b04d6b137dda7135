// Stand-in for Firebase Firestore's ResourcePath under its shrunk name: a slash-separated path (u(text) parses one), such as a collection's.
package q9;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class k_2 {
    public final List<String> segments;

    public k_2(List<String> segments) {
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    /** The path the text names; a leading or trailing slash is dropped, a doubled one is refused. */
    public static k_2 u(String path) {
        if (path.contains("//")) {
            throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        }
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return new k_2(segments);
    }

    /** Whether the other path is one segment longer and starts with this one, as a document's path in this collection does. */
    public boolean isImmediateParentOf(k_2 other) {
        return other.segments.size() == segments.size() + 1 && other.segments.subList(0, segments.size()).equals(segments);
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }
}
