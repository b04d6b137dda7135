// Stand-in for ExoPlayer's Util.ceilDivide (also named ByteConstants in the second embedded copy): a quotient rounded up.
package app.ads.render;

public final class IntMath {
    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
