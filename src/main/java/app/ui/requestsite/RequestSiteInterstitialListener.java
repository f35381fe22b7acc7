package app.ui.requestsite;

import android.util.Log;

import com.renmebex.developerconsole.ui.main.RequestSiteActivity;

import app.gating.AdGate;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Callback for the request screen's interstitial. Dismissal and show failure both show the result,
 * then reload the ad.
 */
public class RequestSiteInterstitialListener extends FullScreenContentCallback {
    public final e.c.b.e.b callback;
    public final RequestSiteActivity activity;

    public RequestSiteInterstitialListener(RequestSiteActivity act, e.c.b.e.b listener) {
        activity = act;
        callback = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared so the next response shows its result directly until the reload finishes.
        activity.interstitialAd = null;
        Log.d("RequestSiteActivity", "The ad was dismissed.");
        callback.a();
        AdGate.isAllowed();
        activity.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        activity.interstitialAd = null;
        Log.d("RequestSiteActivity", "The ad failed to show.");
        callback.a();
        AdGate.isAllowed();
        activity.loadInterstitialAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("RequestSiteActivity", "The ad was shown.");
    }
}
