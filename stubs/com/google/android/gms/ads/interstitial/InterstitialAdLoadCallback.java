/*
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves. It never
 * fills an ad: every load reports a failure (LoadAdError) to its listener or callback.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** The result of {@link InterstitialAd#load}; callers override both. */
public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
