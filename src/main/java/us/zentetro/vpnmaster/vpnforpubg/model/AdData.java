/*
 * Holds ad settings that Gson parses from JSON. Each field is bound to its key by @SerializedName,
 * so a Java field can be renamed safely, but editing an annotation string changes which JSON key
 * fills that field. Every field is a boxed or reference type, so a key missing from the JSON
 * leaves its field null. The class has only getters and no setters, so outside code cannot change
 * a parsed instance through its members. The adNetworks list holds AdNetwork entries, each
 * carrying the unit id strings for one network.
 */
package us.zentetro.vpnmaster.vpnforpubg.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AdData {

    /**
     * These Boolean flags have no initializer, but like the explicitly nulled fields below they
     * start as null, so unboxing a getter result in a condition throws NullPointerException when
     * the key was absent.
     */
    @SerializedName("isAdEnabled")
    private Boolean isAdEnabled;

    @SerializedName("isAppOpenBackFill")
    private Boolean isAppOpenBackFill;

    @SerializedName("isBackPressEnabled")
    private Boolean isBackPressEnabled;

    @SerializedName("isBackPressFill")
    private Boolean isBackPressFill;

    @SerializedName("isBackPressMerge")
    private Boolean isBackPressMerge;

    @SerializedName("isBannerBackFill")
    private Boolean isBannerBackFill;

    @SerializedName("isIntBackFill")
    private Boolean isIntBackFill;

    @SerializedName("isNativeBackFill")
    private Boolean isNativeBackFill;

    @SerializedName("isOnDemand")
    private Boolean isOnDemand;

    @SerializedName("isRewardBackFill")
    private Boolean isRewardBackFill;

    @SerializedName("isRewardEnabled")
    private Boolean isRewardEnabled;

    @SerializedName("appOpenPriority")
    private Integer appOpenPriority = null;

    @SerializedName("backPressInterval")
    private Integer backPressInterval = null;

    @SerializedName("backPressPriority")
    private Integer backPressPriority = null;

    @SerializedName("bannerPriority")
    private Integer bannerPriority = null;

    @SerializedName("btnClickInterval")
    private Integer btnClickInterval = null;

    @SerializedName("intAdInterval")
    private Integer intAdInterval = null;

    @SerializedName("intPriority")
    private Integer intPriority = null;

    /**
     * intPref is the only String among the interval and priority settings; no values for it are
     * checked here.
     */
    @SerializedName("intPref")
    private String intPref = null;

    @SerializedName("nativePriority")
    private Integer nativePriority = null;

    @SerializedName("rewardPriority")
    private Integer rewardPriority = null;

    @SerializedName("splashAppOpen")
    private Boolean splashAppOpen = null;

    @SerializedName("splashTime")
    private Integer splashTime = null;

    /**
     * The key drops the "is" prefix used by the other flags, while its getter is named isQEnabled.
     */
    @SerializedName("qEnabled")
    private Boolean qEnabled = null;

    @SerializedName("qLink")
    private String qLink = null;

    /**
     * Stays null when the "adNetworks" key is absent; an empty JSON array gives an empty list
     * instead.
     */
    @SerializedName("adNetworks")
    private List<AdNetwork> adNetworks = null;

    /**
     * Static nested class, so Gson can build it without an enclosing AdData; one instance is made
     * per element of the "adNetworks" array.
     */
    public static class AdNetwork {

        @SerializedName("appOpenId")
        private String appOpenId = null;

        @SerializedName("bannerId")
        private String bannerId = null;

        @SerializedName("intId")
        private String intId = null;

        @SerializedName("nativeId")
        private String nativeId = null;

        @SerializedName("rewardVideoId")
        private String rewardVideoId = null;

        /**
         * Unlike its neighbours, this key has no "Id" suffix, and the JSON must use exactly this
         * spelling.
         */
        @SerializedName("rewardedIntAd")
        private String rewardedIntAd = null;

        @SerializedName("smallNativeId")
        private String smallNativeId = null;

        public String getAppOpenId() {
            return this.appOpenId;
        }

        public String getBannerId() {
            return this.bannerId;
        }

        public String getIntId() {
            return this.intId;
        }

        public String getNativeId() {
            return this.nativeId;
        }

        public String getRewardVideoId() {
            return this.rewardVideoId;
        }

        public String getRewardedIntAd() {
            return this.rewardedIntAd;
        }

        public String getSmallNativeId() {
            return this.smallNativeId;
        }
    }

    /**
     * Returns the field itself, so callers share the parsed list instance.
     */
    public List<AdNetwork> getAdNetworks() {
        return this.adNetworks;
    }

    public Integer getAppOpenPriority() {
        return this.appOpenPriority;
    }

    public Integer getBackPressInterval() {
        return this.backPressInterval;
    }

    public Integer getBackPressPriority() {
        return this.backPressPriority;
    }

    public Integer getBannerPriority() {
        return this.bannerPriority;
    }

    public Integer getBtnClickInterval() {
        return this.btnClickInterval;
    }

    public Integer getIntAdInterval() {
        return this.intAdInterval;
    }

    public String getIntPref() {
        return this.intPref;
    }

    public Integer getIntPriority() {
        return this.intPriority;
    }

    public Integer getNativePriority() {
        return this.nativePriority;
    }

    public String getQLink() {
        return this.qLink;
    }

    public Integer getRewardPriority() {
        return this.rewardPriority;
    }

    public Integer getSplashTime() {
        return this.splashTime;
    }

    /**
     * The is-prefixed getters return the boxed value, so a missing key gives null rather than
     * false.
     */
    public Boolean isAdEnabled() {
        return this.isAdEnabled;
    }

    public Boolean isAppOpenBackFill() {
        return this.isAppOpenBackFill;
    }

    public Boolean isBackPressEnabled() {
        return this.isBackPressEnabled;
    }

    public Boolean isBackPressFill() {
        return this.isBackPressFill;
    }

    public Boolean isBackPressMerge() {
        return this.isBackPressMerge;
    }

    public Boolean isBannerBackFill() {
        return this.isBannerBackFill;
    }

    public Boolean isIntBackFill() {
        return this.isIntBackFill;
    }

    public Boolean isNativeBackFill() {
        return this.isNativeBackFill;
    }

    public Boolean isOnDemand() {
        return this.isOnDemand;
    }

    public Boolean isQEnabled() {
        return this.qEnabled;
    }

    public Boolean isRewardBackFill() {
        return this.isRewardBackFill;
    }

    public Boolean isRewardEnabled() {
        return this.isRewardEnabled;
    }

    public Boolean isSplashAppOpen() {
        return this.splashAppOpen;
    }
}
