// Stand-in for gRPC's LongCounter under a shrunk name: a(delta) adds to the count.
package qb;

public interface j1_2 {
    void a(long delta);
}
