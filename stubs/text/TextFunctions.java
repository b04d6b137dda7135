// Stand-in for the parts of Kotlin's StringsKt facade (package-private in kotlin-stdlib, so they cannot be extended here); adds nothing.
package text;

public class TextFunctions {
}
