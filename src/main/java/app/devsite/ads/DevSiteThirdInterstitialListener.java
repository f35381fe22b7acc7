package app.devsite.ads;

import android.util.Log;

import com.renmebex.developerconsole.devsite.DevSiteAdapter;

import app.gating.AdGate;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Callback for the third interstitial slot. Dismissal and show failure both open the deferred
 * site, then reload the slot.
 */
public class DevSiteThirdInterstitialListener extends FullScreenContentCallback {
    public final e.c.b.e.b callback;
    public final DevSiteAdapter adapter;

    public DevSiteThirdInterstitialListener(DevSiteAdapter owner, e.c.b.e.b callback) {
        this.adapter = owner;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared so later clicks open the site directly until the reload finishes.
        adapter.transitionAd3 = null;
        Log.d("DevSiteAdapter", "The ad was dismissed.");
        callback.a();
        AdGate.isAllowed();
        adapter.loadTransitionAd3();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        adapter.transitionAd3 = null;
        Log.d("DevSiteAdapter", "The ad failed to show.");
        callback.a();
        AdGate.isAllowed();
        adapter.loadTransitionAd3();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("DevSiteAdapter", "The ad was shown.");
    }

}
