package com.teldato.recoverdeletedmessages;

/**
 * The flag the sticker screens set while they are in front. App-open ads themselves are an ad
 * service and are not part of this build, so nothing here loads or shows one.
 */
public class AppOpenAds {
    public static boolean isShowingAd = false;
}
