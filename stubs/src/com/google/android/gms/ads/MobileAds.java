// Part of the stand-in for Google Mobile Ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MobileAds {
    public static boolean noFill;

    /**
     * Only logs; no SDK setup happens.
     */
    public static void initialize(Context context) {
        Log.i("Ads", "MobileAds initialized (stand-in)");
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static LoadAdError noFillError() {
        return new LoadAdError(3, "No fill.");
    }
}
