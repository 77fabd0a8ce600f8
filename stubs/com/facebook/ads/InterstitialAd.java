/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not served; ads are
 * not rebuilt here, and no ad server answers.
 */
package com.facebook.ads;

import android.content.Context;

/**
 * A full-screen ad that never fills: loadAd reports no fill to its listener.
 */
public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            // Called synchronously inside loadAd; the real SDK calls back later.
            listener.onError(this, AdError.NO_FILL);
        }
    }

    public boolean show() {
        return false;
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
