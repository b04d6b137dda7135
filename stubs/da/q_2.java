// Stand-in for Firebase Messaging's RPC client under a shrunk name; TaggedWrapper only holds it (type 18).
package da;

public class q_2 {
}
