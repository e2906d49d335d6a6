/*
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves. It never
 * fills an ad: every load reports a failure (LoadAdError) to its listener or callback.
 */
package com.google.android.gms.ads;

/** Global ad settings. */
public final class MobileAds {

    private MobileAds() {
    }

    /** Accepted and not kept: the stand-in's requests never fill, whatever it says. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
