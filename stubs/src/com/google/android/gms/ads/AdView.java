// Part of the stand-in for Google Mobile Ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener listener;
    private OnPaidEventListener paidListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    /**
     * Rather than fetching a creative, this stub shows a placeholder label sized to the ad size in
     * dp, then reports a zero-value paid event.
     */
    public void loadAd(AdRequest request) {
        MobileAds.post(() -> {
            removeAllViews();
            if (MobileAds.noFill) {
                if (listener != null) {
                    listener.onAdFailedToLoad(MobileAds.noFillError());
                }
                return;
            }
            TextView text = new TextView(getContext());
            text.setText("Ad · " + adUnitId);
            text.setTextColor(Color.BLACK);
            text.setBackgroundColor(0xFFFFE082);
            text.setGravity(Gravity.CENTER);
            float d = getResources().getDisplayMetrics().density;
            addView(text, new LayoutParams((int) (adSize.width * d), (int) (adSize.height * d), Gravity.CENTER));
            if (listener != null) {
                listener.onAdLoaded();
            }
            if (paidListener != null) {
                paidListener.onPaidEvent(new AdValue(0, "USD", 0));
            }
        });
    }
}
