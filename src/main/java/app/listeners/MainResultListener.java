/*
 * Handles results returned to the main screen, by kind code. Kind 0 reads a picked region's code,
 * name and flag from the returned Intent, stores a new Region on the activity and tells it the
 * region changed. Any other kind finishes the main screen when the returning screen reports
 * RESULT_OK.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;
import us.zentetro.vpnmaster.vpnforpubg.activities.MainActivity;
import us.zentetro.vpnmaster.vpnforpubg.model.Region;

public final class MainResultListener implements ActivityResultCallback {
    public final MainActivity activity;
    /**
     * 0 selects the region-result path; any other value selects the path that closes the main
     * screen.
     */
    public final int kind;

    public MainResultListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 0:
                ActivityResult activityResult = (ActivityResult) result;
                // A cancelled result or missing data leaves the current region unchanged.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        String code = intent.getStringExtra("code");
                        String name = intent.getStringExtra("name");
                        // A missing flag extra defaults to 0, but a missing code or name fails the
                        // null checks below and throws, so no partial Region is stored.
                        int flag = intent.getIntExtra("flag", 0);
                        Intrinsics.checkNotNull(code);
                        Intrinsics.checkNotNull(name);
                        // The region is assigned before onRegionChanged runs, so that method sees
                        // the new value.
                        this.activity.region = new Region(code, name, flag);
                        this.activity.onRegionChanged();
                    }
                    return;
                }
                return;

            default:
                ActivityResult activityResult2 = (ActivityResult) result;
                if (activityResult2.getResultCode() == Activity.RESULT_OK) {
                    this.activity.finish();
                    return;
                }
                return;
        }
    }
}
