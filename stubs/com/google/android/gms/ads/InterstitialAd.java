package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (ads are not served here). The app only declares
 * a field of this type; it fills nothing.
 */
public class InterstitialAd {
}
