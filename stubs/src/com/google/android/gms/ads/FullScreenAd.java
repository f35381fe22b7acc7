// Part of the stand-in for Google Mobile Ads.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    protected static <T extends FullScreenAd> void load(T ad, AdLoadCallback<T> callback) {
        MobileAds.post(() -> {
            if (MobileAds.noFill) {
                callback.onAdFailedToLoad(MobileAds.noFillError());
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    /**
     * Nothing is displayed and the activity is unused; this only fires the paid, shown and
     * dismissed callbacks in that order.
     */
    public void show(Activity activity) {
        MobileAds.post(() -> {
            if (paidListener != null) {
                paidListener.onPaidEvent(new AdValue(0, "USD", 0));
            }
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
        });
        MobileAds.post(() -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
