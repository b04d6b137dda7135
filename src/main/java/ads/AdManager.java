/*
 * Holds preloaded ad objects for the app, one field per slot, and starts loads into them. Every
 * load method picks an id key from a priority stored in the "ad_data" preferences, reads the ad
 * unit id saved under that key, and requests it. Slot loaders store the delivered object and
 * attach a callback class, which later empties the slot so the guarded loader can run again. With
 * back-fill enabled, a failed priority load retries once with the other key.
 */
package ads;

import app.ads.render.bk;
import app.ads.render.bn;
import app.ads.render.cn;
import app.ads.render.fz;
import app.ads.render.j20;
import app.ads.render.jl;
import app.ads.render.kn;
import app.ads.render.ln;
import app.ads.render.nq;
import app.ads.render.p20;
import app.ads.render.pk;
import app.ads.render.qk;
import app.ads.render.rw;
import app.ads.render.sk;
import app.ads.render.uj;
import app.ads.render.z10;

import a5.t0_2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.widget.FrameLayout;

import java.util.Objects;


public class AdManager {
    /**
     * Created lazily by getInstance, which returns the same object afterwards.
     */
    public static AdManager instance;

    /**
     * A null slot means empty; each slot loader returns at once while its slot is set, so at most
     * one object waits per slot.
     */
    public b5.a_2 interstitialAd = null;
    public b5.a_2 interstitialBackAd = null;
    public b5.a_2 backPressAd = null;
    public i5.a_2 rewardedInterstitialAd = null;
    public h5.b_2 rewardedAd = null;

    /**
     * showCallback is shared by showInterstitial, IntervalInterstitialCallback and
     * RewardedInterstitialCallback; the other three are read by InterstitialCallback,
     * RewardCallback and BackPressInterstitialCallback respectively.
     */
    public AdLifecycleListener pendingCallback;
    public AdLifecycleListener showCallback;
    public RewardLifecycleListener rewardCallback;
    public AdLifecycleListener backFillCallback;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }
    /**
     * Fires onDismissed at most once: nulling the field makes a second call a no-op;
     * clearBackFillCallback follows the same pattern.
     */
    public final void clearShowCallback() {
        if (showCallback != null) {
            showCallback.onDismissed();
            showCallback = null;
        }
    }
    public final void clearBackFillCallback() {
        if (backFillCallback != null) {
            backFillCallback.onDismissed();
            backFillCallback = null;
        }
    }
    /**
     * Fills backPressAd. With usePriority true the key follows backPressPriority, with false it is
     * the other one: priority 0 tries intId0 then intId1, priority 1 tries intId1 then intId0.
     */
    public void loadBackPressInterstitial(Activity activity, boolean usePriority) {
        if (backPressAd != null) return;
        int priority = activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getInt("backPressPriority", 0);
        String key = priority == 0 ? "intId0" : "intId1";
        // invertPriority turns 0 into 1 and anything else into 0, so the fallback always lands on
        // the key the priority pick skipped, even for values like 2.
        String adUnitId = usePriority ? key : (AdPrefs.invertPriority(priority) == 0 ? "intId0" : "intId1");
        // The key names another preference that holds the real ad unit id; if that entry is
        // missing, the empty string is requested.
        adUnitId = activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getString(adUnitId, "");
        s4.e_2 adRequest = new s4.e_2(new s4.e_2.a_2());
        // Callback a runs the back-fill; b casts the delivered object, stores it and attaches
        // BackPressInterstitialCallback.
        b5.a_2.a(activity, adUnitId, adRequest, new b5.b_2() {
            @Override
            public void a(s4.k_2 error) {
                // Only the priority attempt retries, and the retry passes false, so one call makes
                // at most two loads.
                if (AdPrefs.getBooleanPref(activity, "isBackPressFill", false) && usePriority) {
                    loadBackPressInterstitial(activity, false);
                }
            }
            @Override
            public void b(Object ad) {
                backPressAd = (b5.a_2) ad;
                backPressAd.b(new BackPressInterstitialCallback(AdManager.this, activity));
            }
        });
    }
    /**
     * Same scheme with intPriority and isIntBackFill, filling interstitialBackAd, the slot
     * showInterstitial reads.
     */
    public void loadIntervalInterstitial(Activity activity, boolean usePriority) {
        if (interstitialBackAd != null) return;
        // IntervalInterstitialCallback raises this flag when its ad closes, before scheduling its
        // delayed task.
        if (AdPrefs.intervalActive) {
            return;
        }
        int priority = activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getInt("intPriority", 0);
        String key = priority == 0 ? "intId0" : "intId1";
        String adUnitId = usePriority ? key : (AdPrefs.invertPriority(priority) == 0 ? "intId0" : "intId1");
        adUnitId = activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getString(adUnitId, "");
        s4.e_2 adRequest = new s4.e_2(new s4.e_2.a_2());
        b5.a_2.a(activity, adUnitId, adRequest, new b5.b_2() {
            @Override
            public void a(s4.k_2 error) {
                // Either load outcome lowers the flag.
                AdPrefs.intervalActive = false;
                if (AdPrefs.getBooleanPref(activity, "isIntBackFill", false) && usePriority) {
                    loadIntervalInterstitial(activity, false);
                }
            }
            @Override
            public void b(Object ad) {
                AdPrefs.intervalActive=false;
                interstitialBackAd = (b5.a_2) ad;
                interstitialBackAd.b(new IntervalInterstitialCallback(AdManager.this, activity));

            }
        });
    }
    /**
     * Rewarded video via rewardPriority, rewardVideoId0/1 and isRewardBackFill; RewardCallback
     * empties rewardedAd in its a method rather than on show.
     */
    public void loadRewardedVideo(Activity activity, boolean usePriority) {
        if (rewardedAd != null) return;
        int priority = activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getInt("rewardPriority", 0);
        String primary = priority == 0 ? "rewardVideoId0" : "rewardVideoId1";
        String adUnitId = usePriority ? primary : (AdPrefs.invertPriority(priority) == 0 ? "rewardVideoId0" : "rewardVideoId1");
        adUnitId = activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getString(adUnitId, "");
        s4.e_2 adRequest = new s4.e_2(new s4.e_2.a_2());
        h5.b_2.a(activity, adUnitId, adRequest, new h5.c_2() {
            @Override
            public void a(s4.k_2 error) {
                rewardedAd = null;
                if (AdPrefs.getBooleanPref(activity, "isRewardBackFill", false) && usePriority) {
                    loadRewardedVideo(activity, false);
                }
            }

            @Override
            public void b(Object ad) {
                rewardedAd = (h5.b_2) ad;
                rewardedAd.b(new RewardCallback(AdManager.this));
            }
        });
    }
    /**
     * Shares rewardPriority and isRewardBackFill with loadRewardedVideo, so one setting steers
     * both rewarded formats; keys are rewardedIntAd0/1.
     */
    public void loadRewardedInterstitial(Activity activity, boolean usePriority) {
        if (rewardedInterstitialAd != null) return;
        int priority = activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getInt("rewardPriority", 0);
        String primary = priority == 0 ? "rewardedIntAd0" : "rewardedIntAd1";
        String adUnit = usePriority ? primary : (AdPrefs.invertPriority(priority) == 0 ? "rewardedIntAd0" : "rewardedIntAd1");
        adUnit = activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getString(adUnit, "");
        // One fixed string goes into the bn builder's d list before it is wrapped in cn; the
        // native loaders build their requests the same way.
        bn requestBuilder = new bn();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        cn adRequest = new cn(requestBuilder);
        i5.b_2 callback = new i5.b_2() {
            @Override
            public void a(s4.k_2 error) {
                if (AdPrefs.getBooleanPref(activity, "isRewardBackFill", false) && usePriority) {
                    loadRewardedInterstitial(activity, false);
                }
            }

            @Override
            public void b(Object ad) {
                rewardedInterstitialAd = (i5.a_2) ad;
                rewardedInterstitialAd.a(new RewardedInterstitialCallback(AdManager.this, activity));
            }
        };
        com.google.android.gms.common.internal.a_2.i(adUnit, "AdUnitId cannot be null.");
        p20 adLoader = new p20(activity, adUnit);
        try {
            z10 loadService = adLoader.a;
            // With adLoader.a null nothing is requested, neither callback method runs and no
            // back-fill follows.
            if (loadService != null) {
                loadService.D3(bk.a.a(adLoader.b, adRequest), new j20(callback, adLoader));
            }
        } catch (RemoteException e) {
            t0_2.l("#007 Could not call remote method.", e);
        }
    }
    /**
     * Fills interstitialAd with the same intPriority and isIntBackFill as the interval slot;
     * InterstitialCallback empties it in c.
     */
    public void loadInterstitial(Activity activity, boolean usePriority) {
        if (interstitialAd != null) return;
        int priority = activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getInt("intPriority", 0);
        String primary = priority == 0 ? "intId0" : "intId1";
        String adUnit = usePriority ? primary : (AdPrefs.invertPriority(priority) == 0 ? "intId0" : "intId1");
        adUnit = activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getString(adUnit, "");
        s4.e_2 adRequest = new s4.e_2(new s4.e_2.a_2());
        b5.a_2.a(activity, adUnit, adRequest, new b5.b_2() {
            @Override
            public void a(s4.k_2 error) {
                if (AdPrefs.getBooleanPref(activity, "isIntBackFill", false) && usePriority) {
                    loadInterstitial(activity, false);
                }
            }
            @Override
            public void b(Object ad) {
                interstitialAd = (b5.a_2) ad;
                interstitialAd.b(new InterstitialCallback(AdManager.this));
            }
        });
    }
    /**
     * No slot guard here, so every call sends a new request; nativePriority picks nativeId0/1 and
     * isNativeBackFill allows one retry.
     */
    public void loadNativeAd(Activity activity, FrameLayout adContainer, boolean usePriority) {
        int priority = activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getInt("nativePriority", 0);
        String primary = priority == 0 ? "nativeId0" : "nativeId1";
        String adUnit = usePriority ? primary : (AdPrefs.invertPriority(priority) == 0 ? "nativeId0" : "nativeId1");
        adUnit = activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getString(adUnit, "");
        qk queryProvider = sk.f.b;
        rw adapterCreator = new rw();
        Objects.requireNonNull(queryProvider);
        // The jl object from pk(...).d(activity, false) receives the BannerCallback, the nq
        // options and the listener below before the loader is built from it.
        jl queryInfo = (jl) new pk(queryProvider, activity, adUnit, adapterCreator, 0).d(activity, false);
        // The final 1 is what sets this apart from loadSmallNativeAd, which passes 0.
        BannerCallback bannerCallback = new BannerCallback(AdManager.this, activity, adContainer, 1);
        // Each remote step has its own try, so a RemoteException is logged and the later steps
        // still run.
        try {
            queryInfo.v3(new fz(bannerCallback));
        } catch (RemoteException e) {
            t0_2.j("Failed to add google native ad listener", e);
        }
        try {
            queryInfo.F2(new nq(4, false, -1, false, 1, null, true, 0));
        } catch (RemoteException e) {
            t0_2.j("Failed to specify native ad options", e);
        }
        // Only c is overridden; it re-enters with usePriority false when back-fill is on.
        s4.b_2 adListener = new s4.b_2() {
            @Override
            public void c(s4.k_2 error) {
                if (AdPrefs.getBooleanPref(activity, "isNativeBackFill", false) && usePriority) {
                    loadNativeAd(activity, adContainer, false);
                }
            }
        };
        try {
            queryInfo.v4(new uj(adListener));
        } catch (RemoteException e) {
            t0_2.j("Failed to set AdListener.", e);
        }
        s4.d_2 adLoader;
        // If queryInfo.b() throws, the loader is built around kn(new ln()) instead, so the load
        // call below still has a target.
        try {
            adLoader = new s4.d_2(activity, queryInfo.b(), bk.a);
        } catch (RemoteException e) {
            t0_2.g("Failed to build AdLoader.", e);
            ln emptyWrapper = new ln();
            adLoader = new s4.d_2(activity, new kn(emptyWrapper), bk.a);
        }
        bn adManagerAdRequest = new bn();
        adManagerAdRequest.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        cn finalRequest = new cn(adManagerAdRequest);
        try {
            adLoader.c.a3(adLoader.a.a(adLoader.b, finalRequest));
        } catch (RemoteException e) {
            t0_2.g("Failed to load ad.", e);
        }
    }
    /**
     * Same flow as loadNativeAd with SmallNativeId0/1 keys and 0 for BannerCallback; priority and
     * back-fill still come from nativePriority and isNativeBackFill.
     */
    public void loadSmallNativeAd(Activity activity, FrameLayout adContainer, boolean usePriority) {
        int priority = activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getInt("nativePriority", 0);
        String primary = priority == 0 ? "SmallNativeId0" : "SmallNativeId1";
        String adUnit = usePriority ? primary : (AdPrefs.invertPriority(priority) == 0 ? "SmallNativeId0" : "SmallNativeId1");
        adUnit = activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getString(adUnit, "");
        qk queryProvider = sk.f.b;
        rw adapterCreator = new rw();
        Objects.requireNonNull(queryProvider);
        jl queryInfo = (jl) new pk(queryProvider, activity, adUnit, adapterCreator, 0).d(activity, false);
        BannerCallback bannerCallback = new BannerCallback(AdManager.this, activity, adContainer, 0);
        try {
            queryInfo.v3(new fz(bannerCallback));
        } catch (RemoteException e) {
            t0_2.j("Failed to add google native ad listener", e);
        }
        try {
            queryInfo.F2(new nq(4, false, -1, false, 1, null, true, 0));
        } catch (RemoteException e) {
            t0_2.j("Failed to specify native ad options", e);
        }
        s4.b_2 adListener = new s4.b_2() {
            @Override
            public void c(s4.k_2 error) {
                if (AdPrefs.getBooleanPref(activity, "isNativeBackFill", false) && usePriority) {
                    loadSmallNativeAd(activity, adContainer, false);
                }
            }
        };
        try {
            queryInfo.v4(new uj(adListener));
        } catch (RemoteException e) {
            t0_2.j("Failed to set AdListener.", e);
        }
        s4.d_2 adLoader;
        try {
            adLoader = new s4.d_2(activity, queryInfo.b(), bk.a);
        } catch (RemoteException e) {
            t0_2.g("Failed to build AdLoader.", e);
            ln emptyWrapper = new ln();
            adLoader = new s4.d_2(activity, new kn(emptyWrapper), bk.a);
        }
        bn adManagerAdRequest = new bn();
        adManagerAdRequest.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        cn finalRequest = new cn(adManagerAdRequest);
        try {
            adLoader.c.a3(adLoader.a.a(adLoader.b, finalRequest));
        } catch (RemoteException e) {
            t0_2.g("Failed to load ad.", e);
        }
    }
    /**
     * Uses only interstitialBackAd. If it is loaded, the loader dialog shows and
     * DelayedAction(this, activity, 0) runs on the main thread 1000 ms later; if not, the listener
     * gets onDismissed at once and is dropped.
     */
    public void showInterstitial(Activity activity, AdLifecycleListener callback) {
        // Overwrites any earlier listener without calling it.
        showCallback = callback;
        if (interstitialBackAd != null) {
            LoaderDialog.getInstance().show(activity);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new DelayedAction(this, activity, 0), 1000);
        } else {
            clearShowCallback();
        }
    }
}
