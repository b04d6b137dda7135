/*
 * Serves the splash screen as two kinds of listener. As a task completion listener, it reads
 * remote configuration documents from a Firestore query, saves the string fields through
 * AdManager, copies the numbers and button title into AdManager's static fields, and then starts
 * the VPN SDK. As a proceed listener, it marks the splash timer as elapsed and asks the activity
 * to navigate once ready. The kind code is stored, but both kinds take the same path.
 */
package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Iterator;

import ads.ProceedListener;
import app.config.AdManager;
import us.zentetro.vpnmaster.vpnforpubg.activities.SplashActivity;

public final class SplashCallback implements ProceedListener, OnCompleteListener {
    public final SplashActivity activity;
    public final int kind;

    public SplashCallback(SplashActivity splashActivity, int kind) {
        this.kind = kind;
        this.activity = splashActivity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        SplashActivity splashActivity = this.activity;
        // A failed query changes no settings and does not start the SDK from here.
        if (task.isSuccessful()) {
            // Documents are handled in order. A field present in several documents keeps the last
            // value, and initVpnSdk runs once per document, so an empty result never calls it.
            Iterator<QueryDocumentSnapshot> iterator = ((QuerySnapshot) task.getResult()).iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    return;
                }
                DocumentSnapshot document = iterator.next();

                // Absent or non-string fields are skipped, which leaves earlier saved or default
                // values in place.
                String baseUrl = document.get("baseUrl", String.class);
                if (baseUrl != null) {
                    AdManager.Companion.saveString(splashActivity, "baseUrl", baseUrl);
                }
                String carrier = document.get("carrier", String.class);
                if (carrier != null) {
                    AdManager.Companion.saveString(splashActivity, "carrier", carrier);
                }
                Long defaultTime = document.getLong("defaultTimeInMinutes");
                if (defaultTime != null) {
                    // Firestore gives whole numbers as Long; the cast keeps only the low 32 bits,
                    // so values outside the int range wrap.
                    AdManager.defaultTimeInMinutes = (int) defaultTime.longValue();
                }
                Long extraTime = document.getLong("extraTimeInMinutes");
                if (extraTime != null) {
                    AdManager.extraTimeInMinutes = (int) extraTime.longValue();
                }
                Long connectTimeout = document.getLong("connectTimeOutInSeconds");
                if (connectTimeout != null) {
                    AdManager.connectTimeOutInSeconds = (int) connectTimeout.longValue();
                }
                String extraBtnTitle = document.get("extraBtnTitle", String.class);
                if (extraBtnTitle != null) {
                    AdManager.extraBtnTitle = extraBtnTitle;
                }
                splashActivity.initVpnSdk();
            }
        }
    }

    @Override // ads.ProceedListener
    public final void onProceed() {
        switch (this.kind) {
            case 0:
                // The flag is set before navigateWhenReady so that method sees the timer has
                // finished.
                this.activity.timerElapsed = true;
                this.activity.navigateWhenReady();
                return;

            default:
                this.activity.timerElapsed = true;
                this.activity.navigateWhenReady();
                return;
        }
    }
}
