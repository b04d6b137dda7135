// Stand-in for Firebase components' OptionalProvider under its shrunk name: the handler waiting (a) and the provider given (b).
package p8;

public class t_2 {
    public x9.a_2.a_3 a;
    public Object b = s_2.a;

    public t_2(x9.a_2.a_3 handler) {
        this.a = handler;
    }
}
