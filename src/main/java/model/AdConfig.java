/*
 * A plain value holder: each field is written through its own setter with nothing checked or
 * derived, so a setter stores exactly what it is given, null included. Of all the fields, only
 * playGames can be read back.
 */
package model;

/**
 * Ad settings cached in the "admodel" preferences: unit ids, on/off flags, ordering and links.
 */
public class AdConfig {
    /**
     * These are the ad unit identifiers, four for AdMob and four fb ones, kept as the strings they
     * are set with.
     */
    private String adMobAppID, adMobBanner, adMobInter, adMobNative;
    private String fbInter, fbBanner, fbNative, fbNativeBanner;
    private String privacy, moreApps, playGames;
    /**
     * The enable flags, ordering values and gap are plain ints that stay 0 until their setters are
     * called.
     */
    private int isfbEnable, isAdmobEnable, priority, prior_1, prior_2, adGap;

    public void setAdMobAppID(String adMobAppID) { this.adMobAppID = adMobAppID; }
    public void setAdMobBanner(String adMobBanner) { this.adMobBanner = adMobBanner; }
    public void setAdMobInter(String adMobInter) { this.adMobInter = adMobInter; }
    public void setAdMobNative(String adMobNative) { this.adMobNative = adMobNative; }
    public void setFbInter(String fbInter) { this.fbInter = fbInter; }
    public void setFbBanner(String fbBanner) { this.fbBanner = fbBanner; }
    public void setFbNative(String fbNative) { this.fbNative = fbNative; }
    public void setFbNativeBanner(String fbNativeBanner) { this.fbNativeBanner = fbNativeBanner; }
    public void setPrivacy(String privacy) { this.privacy = privacy; }
    public void setMoreApps(String moreApps) { this.moreApps = moreApps; }
    public void setPlayGames(String playGames) { this.playGames = playGames; }
    public void setIsfbEnable(int isfbEnable) { this.isfbEnable = isfbEnable; }
    public void setIsAdmobEnable(int isAdmobEnable) { this.isAdmobEnable = isAdmobEnable; }
    public void setPriority(int priority) { this.priority = priority; }
    public void setPrior_1(int prior_1) { this.prior_1 = prior_1; }
    public void setPrior_2(int prior_2) { this.prior_2 = prior_2; }
    public void setAdGap(int adGap) { this.adGap = adGap; }

    public String getPlayGames() { return playGames; }
}
