/*
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves. It never
 * fills an ad: every load reports a failure (LoadAdError) to its listener or callback.
 */
package com.google.android.gms.ads;

/** Banner events; callers override the ones they need. */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
