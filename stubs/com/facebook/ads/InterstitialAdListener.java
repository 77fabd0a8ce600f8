/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not served; ads are
 * not rebuilt here, and no ad server answers.
 */
package com.facebook.ads;

public interface InterstitialAdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
