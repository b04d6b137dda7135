// Stand-in for the parts of Kotlin's CharsKt facade (package-private in kotlin-stdlib, so they cannot be extended here); adds nothing.
package chars;

public class CharFunctions {
}
