/*
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves. It never
 * fills an ad: every load reports a failure (LoadAdError) to its listener or callback.
 */
package com.google.android.gms.ads;

/** A request for an ad; it carries nothing, since the stand-in never asks a network. */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
