// Stand-in for a Google Play services measurement supplier under a shrunk name: zza() gives its value.
package i6;

public interface i4_2 {
    Object zza();
}
