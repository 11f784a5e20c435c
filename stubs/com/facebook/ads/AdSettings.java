package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's AdSettings (ads are not served here): it
 * serves no ads, so a test device changes nothing.
 */
public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
