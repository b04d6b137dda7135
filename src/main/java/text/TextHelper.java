/*
 * Adds no members; it exposes CharFunctions under the text package.
 */
package text;

import chars.CharFunctions;

public class TextHelper extends CharFunctions {
}
