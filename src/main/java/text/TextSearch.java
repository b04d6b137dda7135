package text;

import kotlin.collections.ArraysKt;
import kotlin.text.CharsKt;
import kotlin.jvm.internal.Intrinsics;

public class TextSearch extends TextFunctions {
    // Bits of mask select the defaults for startIndex (2) and ignoreCase (4).
    public static int indexOf(CharSequence $this$indexOf, char c, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        if (!ignoreCase && $this$indexOf instanceof String) {
            startIndex = ((String) $this$indexOf).indexOf(c, startIndex);
        } else {
            char[] chars = {c};
            if (!ignoreCase && $this$indexOf instanceof String) {
                char ch = ArraysKt.single(chars);
                startIndex = ((String) $this$indexOf).indexOf(ch, startIndex);
            } else {
                // A negative start is treated as 0, the same as String.indexOf.
                if (startIndex < 0) {
                    startIndex = 0;
                }
                int last = lastIndex($this$indexOf);
                // A start past the end, or an empty sequence where last is -1, goes straight to
                // -1.
                if (startIndex <= last) {
                    while (true) {
                        int next = startIndex + 1;
                        char charAtIndex = $this$indexOf.charAt(startIndex);
                        boolean z = false;
                        int i = 0;
                        while (true) {
                            if (i >= chars.length) {
                                break;
                            }
                            char item = chars[i];
                            i++;
                            if (CharsKt.equals(item, charAtIndex, ignoreCase)) {
                                z = true;
                                break;
                            }
                        }
                        if (z) {
                            return startIndex;
                        }
                        // Stops at last, so charAt never reads past the end.
                        if (startIndex == last) {
                            break;
                        }
                        startIndex = next;
                    }
                }
                startIndex = -1;
            }
        }
        return startIndex;
    }

    public static final int lastIndex(CharSequence $this$lastIndex) {
        Intrinsics.checkNotNullParameter($this$lastIndex, "<this>");
        return $this$lastIndex.length() - 1;
    }
}
