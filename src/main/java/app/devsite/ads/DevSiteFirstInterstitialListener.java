package app.devsite.ads;

import android.util.Log;

import com.renmebex.developerconsole.devsite.DevSiteAdapter;

import app.gating.AdGate;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Callback for the first interstitial slot. Dismissal and show failure both open the deferred
 * site, then reload the slot.
 */
public class DevSiteFirstInterstitialListener extends FullScreenContentCallback {
    public final e.c.b.e.b callback;
    public final DevSiteAdapter adapter;

    public DevSiteFirstInterstitialListener(DevSiteAdapter owner, e.c.b.e.b callback) {
        this.adapter = owner;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared so later clicks open the site directly until the reload finishes.
        adapter.transitionAd1 = null;
        Log.d("DevSiteAdapter", "The ad was dismissed.");
        callback.a();
        AdGate.isAllowed();
        adapter.loadTransitionAd1();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        adapter.transitionAd1 = null;
        Log.d("DevSiteAdapter", "The ad failed to show.");
        callback.a();
        AdGate.isAllowed();
        adapter.loadTransitionAd1();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("DevSiteAdapter", "The ad was shown.");
    }

}
