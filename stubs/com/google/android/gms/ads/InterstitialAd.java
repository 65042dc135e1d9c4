// Stand-in for the ad service's interstitial, which is not reached from here: every load answers
// "no fill" (error code 3) later on the message queue, unless a test's own call lets the next load
// fill. Showing a loaded ad uses it up.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private static boolean nextLoadFills;
    private AdListener listener = new AdListener() {
    };
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** For tests only: the next load of any interstitial fills. */
    public static void fillNextLoad() {
        nextLoadFills = true;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loading = false;
                loaded = nextLoadFills;
                nextLoadFills = false;
                if (loaded)
                    listener.onAdLoaded();
                else
                    listener.onAdFailedToLoad(3);
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
