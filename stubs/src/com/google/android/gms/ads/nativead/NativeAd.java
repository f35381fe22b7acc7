// Part of the stand-in for Google Mobile Ads.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public class NativeAd {
    private final String adUnitId;
    private OnPaidEventListener paidListener;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Fixed text built from the unit id, not served content.
     */
    public String getHeadline() {
        return "Ad · " + adUnitId;
    }

    public String getBody() {
        return "Test ad from the ads stand-in.";
    }

    /**
     * Always null in this stub, so no icon.
     */
    public Image getIcon() {
        return null;
    }

    public void destroy() {
        paidListener = null;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    void shown() {
        if (paidListener != null) {
            paidListener.onPaidEvent(new AdValue(0, "USD", 0));
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
