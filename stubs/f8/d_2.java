// Stand-in for Firebase's FirebaseApp under its shrunk name: b() is the default app, a() checks it is usable, d holds its components by type.
package f8;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    private static d_2 defaultApp;

    /** The app's name; the default app's is "[DEFAULT]". */
    public final String name;
    /** The app's components. */
    public final Components d = new Components();

    public d_2(String name) {
        this.name = name;
    }

    /** The default app, made on first use with its Firestore component; this build gives it no context, as its Firestore needs none. */
    public static synchronized d_2 b() {
        // Made on first call; FirebaseApp.getInstance() throws IllegalStateException when no
        // default app was initialized.
        if (defaultApp == null) {
            defaultApp = new d_2("[DEFAULT]");
            defaultApp.d.register(com.google.firebase.firestore.e_2.class, new com.google.firebase.firestore.e_2(defaultApp,
                    null, new n9.a_2<>(), new n9.a_2<>(), new t9.p_2()));
        }
        return defaultApp;
    }

    /** Checks that the app may be used; an app here is never deleted, so it always may. */
    public void a() {
    }

    /** The components of an app, one per type. */
    public static class Components {
        private final Map<Class<?>, Object> components = new HashMap<>();

        /** The component of the type, or null when the app has none. */
        public synchronized <T> T a(Class<T> type) {
            return type.cast(components.get(type));
        }

        public synchronized <T> void register(Class<T> type, T component) {
            components.put(type, component);
        }
    }
}
