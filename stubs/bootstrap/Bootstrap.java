package bootstrap;

import android.content.Context;

/**
 * Stand-in for Firebase's app start-up (FirebaseApp.initializeApp): keeps the application context.
 */
public final class Bootstrap {
    public static Context context;

    /**
     * Only keeps the application context and returns nothing, unlike FirebaseApp.initializeApp,
     * which reads the app's options and returns the app it sets up.
     */
    public static void initialize(Context context) {
        Bootstrap.context = context.getApplicationContext();
    }
}
