/*
 * Ties the banner container's visibility to the load result. It reads adContainer, so it must be
 * attached only after setUpBanner.
 */
package app.shared.ads.screen;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Shows the banner's container once an ad has loaded and hides it when none could be loaded.
 */
public class BannerAdListener extends AdListener {
    public final AdActivity activity;

    public BannerAdListener(AdActivity act) {
        activity = act;
    }

    @Override
    public void onAdLoaded() {
        activity.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // GONE rather than INVISIBLE, so a failed banner takes up no space.
        activity.adContainer.setVisibility(View.GONE);
    }
}
