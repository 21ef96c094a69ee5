/*
 * Wraps the AdNetwork library. init sets up the library once, and each helper holds its own
 * interstitial, shown over the activity it was built with.
 */
package com.app.thenews.advertise;

import android.app.Activity;
import android.content.Context;

import adnetwork.AdNetwork;

/**
 * The app's side of the ad network: one interstitial, loaded ahead and shown on request.
 */
public class AdNetworkHelper {

    private final Activity activity;
    private final AdNetwork.Interstitial interstitial = new AdNetwork.Interstitial();

    /**
     * Static and takes only a Context, so it can run before any activity exists.
     */
    public static void init(Context context) {
        AdNetwork.initialize(context);
    }

    public AdNetworkHelper(Activity activity) {
        this.activity = activity;
    }

    public void loadInterstitialAd() {
        interstitial.load();
    }

    /**
     * Shows the interstitial if one is loaded, then loads the next.
     */
    public void showInterstitialAd() {
        if (!interstitial.isLoaded()) return;
        interstitial.show(activity);
        // Loading again right after showing means the next call can find an ad ready.
        interstitial.load();
    }
}
