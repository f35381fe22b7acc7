/*
 * Full-screen callback for the adapter's first transition ad. It opens the waiting site only after
 * the ad leaves the screen, whether dismissed or failing to show, then clears and reloads that
 * slot.
 */
package app.devsite.ads;

import android.util.Log;

import com.renmebex.developerconsole.devsite.DevSiteAdapter;

import app.gating.AdGate;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.common.util.DeferredAction;

public class DevSiteFirstInterstitialListener extends FullScreenContentCallback {
    public final DeferredAction callback;
    public final DevSiteAdapter adapter;

    public DevSiteFirstInterstitialListener(DevSiteAdapter owner, DeferredAction callback) {
        this.adapter = owner;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before the reload, so a click in the meantime finds no ad and opens its site
        // directly.
        adapter.transitionAd1 = null;
        Log.d("DevSiteAdapter", "The ad was dismissed.");
        callback.run();
        AdGate.isAllowed();
        adapter.loadTransitionAd1();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Takes the same steps as dismissal, so a failed ad still opens the site.
        adapter.transitionAd1 = null;
        Log.d("DevSiteAdapter", "The ad failed to show.");
        callback.run();
        AdGate.isAllowed();
        adapter.loadTransitionAd1();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("DevSiteAdapter", "The ad was shown.");
    }

}
