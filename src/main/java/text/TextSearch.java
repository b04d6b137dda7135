/*
 * Finds the first index of a character in a CharSequence, optionally ignoring case, with a mask
 * that restores default arguments; lastIndex supplies the scan bound.
 */
package text;

import kotlin.collections.ArraysKt;
import kotlin.text.CharsKt;
import kotlin.jvm.internal.Intrinsics;

public class TextSearch extends TextFunctions {
    // Bits of mask select the defaults for startIndex (2) and ignoreCase (4).
    public static int indexOf(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        // A case-sensitive search on a String uses String.indexOf, which treats a negative start
        // as 0 and returns -1 past the end.
        if (!ignoreCase && text instanceof String) {
            startIndex = ((String) text).indexOf(c, startIndex);
        } else {
            char[] chars = {c};
            if (!ignoreCase && text instanceof String) {
                char ch = ArraysKt.single(chars);
                startIndex = ((String) text).indexOf(ch, startIndex);
            } else {
                // Otherwise the text is scanned from the clamped start to its last index using
                // CharsKt.equals. So indexOf("Abc", 'a', 0, true, 0) matches 'A' and returns 0,
                // while the same call with mask 4 takes the String path and returns -1.
                if (startIndex < 0) {
                    startIndex = 0;
                }
                int last = lastIndex(text);
                if (startIndex <= last) {
                    while (true) {
                        int next = startIndex + 1;
                        char charAtIndex = text.charAt(startIndex);
                        boolean found = false;
                        int i = 0;
                        while (true) {
                            if (i >= chars.length) {
                                break;
                            }
                            char item = chars[i];
                            i++;
                            if (CharsKt.equals(item, charAtIndex, ignoreCase)) {
                                found = true;
                                break;
                            }
                        }
                        if (found) {
                            return startIndex;
                        }
                        if (startIndex == last) {
                            break;
                        }
                        startIndex = next;
                    }
                }
                // Reached when nothing matched or the start lies past the end; empty text has last
                // index -1, so it comes here directly.
                startIndex = -1;
            }
        }
        return startIndex;
    }

    public static final int lastIndex(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        return text.length() - 1;
    }
}
