package app.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;
import us.zentetro.vpnmaster.vpnforpubg.activities.MainActivity;
import us.zentetro.vpnmaster.vpnforpubg.model.Region;

/**
 * kind 0 reads a region from the result. Other kinds finish MainActivity when the result is OK.
 */
public final class MainResultListener implements ActivityResultCallback {
    public final MainActivity activity;
    public final int kind;

    public MainResultListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                ActivityResult activityResult = (ActivityResult) obj;

                // -1 is Activity.RESULT_OK. A cancelled result or missing data leaves the current
                // region unchanged.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        String code = intent.getStringExtra("code");
                        String name = intent.getStringExtra("name");
                        int flag = intent.getIntExtra("flag", 0);
                        // code and name must be present, or this throws before a Region is built.
                        // A missing flag defaults to 0.
                        Intrinsics.checkNotNull(code);
                        Intrinsics.checkNotNull(name);
                        mainActivity.region = new Region(code, name, flag);
                        mainActivity.onRegionChanged();
                    }
                    return;
                }
                return;

            default:
                MainActivity mainActivity2 = this.activity;
                ActivityResult activityResult2 = (ActivityResult) obj;

                if (activityResult2.getResultCode() == -1) {
                    mainActivity2.finish();
                    return;
                }
                return;
        }
    }
}
