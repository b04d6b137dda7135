// Stand-in for firebase-encoders' JsonDataEncoderBuilder: only its shared default encoder e (of nested type a_2) is read.
package j9;

public final class e_2 {
    public static final a_2 e = new a_2();

    public static final class a_2 {
    }
}
