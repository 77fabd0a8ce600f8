/*
 * A lazily made singleton that gates screen changes behind network and ad steps. A caller first
 * asks isInternetOn, shows alert when it returns false, and otherwise calls displayInterstitial
 * with the step to run next. The ad listener hands control back through that one callback, after
 * the ad closes or when it fails to load. The class keeps no state between calls apart from the
 * singleton reference.
 */
package com.solraria.tushar.photo_editer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * The connectivity check, the no-internet alert and the interstitial that the screens run before
 * moving on. The callback runs once the interstitial is dismissed, or at once when none loads.
 */
public class FbAd {

    /**
     * Set on the first getInstance call and handed out after that; no constructor arguments are
     * needed.
     */
    private static FbAd instance;

    public interface MyCallback {
        void callbackCall();
    }

    public static FbAd getInstance() {
        if (instance == null) {
            instance = new FbAd();
        }
        return instance;
    }

    public boolean isInternetOn(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, so the null test
        // below reports that case as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void alert(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("No Internet")
                .setMessage("There is no internet connection. Please connect and try again.")
                .setPositiveButton("OK", null)
                .show();
    }

    public void displayInterstitial(Activity activity, final MyCallback callback) {
        // Each call builds a new ad object from the ad unit id in the string resource, so nothing
        // loaded earlier is reused.
        final InterstitialAd interstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("FbAd", "interstitial: " + adError.getErrorMessage());
                // The failed ad is destroyed before control goes back, so the caller still moves
                // on when no ad is available.
                ad.destroy();
                callback.callbackCall();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Showing waits for this load callback, because the ad has nothing to show before
                // its content has arrived.
                interstitialAd.show();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                ad.destroy();
                callback.callbackCall();
            }
        });
        // Loading is asynchronous, so this method returns at once and the callback runs later from
        // the listener.
        interstitialAd.loadAd();
    }
}
