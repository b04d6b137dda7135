package encoding;

public final class FallbackEncoder implements h9.e_2 {
  public static final FallbackEncoder INSTANCE = new FallbackEncoder();

  @Override
  public final void a(Object obj, Object context) {
    // Reads the shared static field; the value itself is not used.
    j9.e_2.a_2 ignored = j9.e_2.e;
    // Always throws, so any type that reaches this encoder is rejected; the message names the
    // type's canonical class name, which is null for anonymous classes.
    throw new h9.c_2("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
  }
}
