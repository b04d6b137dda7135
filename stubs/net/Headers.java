// Stand-in for gRPC's Metadata (the headers sent with a call); no member of it is used here.
package net;

public final class Headers {
}
