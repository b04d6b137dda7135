// Stand-in for Firebase Firestore's GrpcMetadataProvider under its shrunk name: adds no headers to the calls.
package t9;

public class p_2 {
}
