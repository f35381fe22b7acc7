// Part of the stand-in for Google Mobile Ads.
package com.google.android.gms.ads;

import android.os.RemoteException;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbls;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * The request is ignored and nothing is fetched; the result depends only on MobileAds.noFill
     * and arrives on the main thread.
     */
    public void loadAd(AdRequest request) {
        MobileAds.post(() -> {
            if (MobileAds.noFill) {
                if (builder.listener != null) {
                    builder.listener.onAdFailedToLoad(MobileAds.noFillError());
                }
                return;
            }
            builder.nativeListener.onNativeAdLoaded(new NativeAd(builder.adUnitId));
            if (builder.listener != null) {
                builder.listener.onAdLoaded();
            }
        });
    }

    public static class Builder {
        public final Options b = new Options();
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener listener;

        public Builder(android.content.Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    public static final class Options {
        public void zzo(zzbls options) throws RemoteException {
        }
    }
}
