/*
 * Full-screen callback for the request form's interstitial. Once the ad is dismissed or fails to
 * show, it runs the deferred result display, then clears and reloads the activity's ad.
 */
package app.ui.requestsite;

import android.util.Log;

import com.renmebex.developerconsole.ui.main.RequestSiteActivity;

import app.gating.AdGate;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.common.util.DeferredAction;

public class RequestSiteInterstitialListener extends FullScreenContentCallback {
    public final DeferredAction callback;
    public final RequestSiteActivity activity;

    public RequestSiteInterstitialListener(RequestSiteActivity act, DeferredAction listener) {
        activity = act;
        callback = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared first, so a response that arrives before the reload shows its result directly
        // instead of reusing this ad.
        activity.interstitialAd = null;
        Log.d("RequestSiteActivity", "The ad was dismissed.");
        callback.run();
        AdGate.isAllowed();
        activity.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Failure follows the dismissal path, so the request result still appears when the ad
        // can't show.
        activity.interstitialAd = null;
        Log.d("RequestSiteActivity", "The ad failed to show.");
        callback.run();
        AdGate.isAllowed();
        activity.loadInterstitialAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("RequestSiteActivity", "The ad was shown.");
    }
}
