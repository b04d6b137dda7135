/*
 * Makes a Robolectric application behave like a phone for the VPN SDK. It fixes the Android id,
 * grants VPN consent and registers the VPN service and the SDK notification service, so that bind
 * requests reach live service instances. It then loads Retrofit's Platform class while the VM name
 * reads Dalvik. prepare must run before anything in the same sandbox loads retrofit2.Platform, or
 * the executor check at its end throws. The AFVpnService it returns is the instance whose binder
 * answers binds, so tests can read its state directly.
 */
package us.zentetro.vpnmaster.vpnforpubg;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;

import com.anchorfree.sdk.SdkNotificationService;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowVpnService;

/** What a phone has that the Robolectric JVM lacks, for the runs that go from the splash to the servers. */
public final class Phone {
    /**
     * There are no instances; only the static prepare is used.
     */
    private Phone() {
    }

    /**
     * The system binds the VPN service (returned here) and the SDK's notification service when the SDK asks. A phone has an Android id from its first boot (the SDK sends it as the device id when it logs in), and
     * Retrofit there hands its callbacks to the main thread: Retrofit tells a phone by the VM name, read once
     * when it first loads, so it is loaded here under a phone's VM name.
     */
    public static AFVpnService prepare(Application app) throws ReflectiveOperationException {
        // The value is fixed, so every run logs in with the same device id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c9a1e7b2d4c60");
        // The user has allowed the app's VPN (Android's consent dialog), so VpnService.prepare has nothing to ask.
        ShadowVpnService.setPrepareResult(null);
        // Android creates a bound service and connects its binder; Robolectric connects the binder it is given.
        Intent bind = new Intent(app, AFVpnService.class);
        // create() runs onCreate first, as Android does before a service hands out its binder.
        AFVpnService vpn = Robolectric.buildService(AFVpnService.class, bind).create().get();
        // Robolectric maps this intent to this binder, so a bindService with an equal intent
        // connects to this very instance.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, AFVpnService.class), vpn.onBind(bind));
        Intent notifications = new Intent(app, SdkNotificationService.class);
        // The notification service is set up the same way, but the test keeps no handle to it.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(notifications, new ComponentName(app, SdkNotificationService.class),
                Robolectric.buildService(SdkNotificationService.class, notifications).create().get().onBind(notifications));
        // The real name is saved so that the finally block can put it back even if the class
        // lookup throws.
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Field callbackExecutor;
        try {
            // initialize=true runs Platform's static initializer now, while the property reads
            // Dalvik; the null check below relies on it having run here.
            callbackExecutor = Class.forName("retrofit2.Platform", true, Phone.class.getClassLoader())
                    .getDeclaredField("callbackExecutor");
        } finally {
            // Restored at once, so only Platform's first load sees the Dalvik name.
            System.setProperty("java.vm.name", vmName);
        }
        callbackExecutor.setAccessible(true);
        // This reads a static field, so the target is null. A null value means Platform was
        // initialized earlier under the JVM's own name. A class initializes only once per class
        // loader, so that cannot be undone here.
        if (callbackExecutor.get(null) == null) {
            throw new IllegalStateException("Retrofit was loaded in this sandbox before Phone.prepare: give the test the launcher's sandbox");
        }
        return vpn;
    }
}
