package app.ui.requestsite;

import android.util.Log;

import com.renmebex.developerconsole.ui.main.RequestSiteActivity;

import app.gating.AdGate;

import k.b1;
import k.i_2;
import k.l;

public class SiteRequestCallback implements l<Integer> {

    public final RequestSiteClickListener owner;

    public SiteRequestCallback(RequestSiteClickListener eventOwner) {
        owner = eventOwner;
    }

    @Override
    public void a(i_2<Integer> call, b1<Integer> response) {
        RequestSiteActivity act = owner.activity;
        RequestResultSnackbar snackbar = new RequestResultSnackbar(this, response);
        if (act.interstitialAd != null) {
            act.interstitialAd.setFullScreenContentCallback(new RequestSiteInterstitialListener(act, snackbar));
            act.interstitialAd.show(act);
        }
        else {
            // No ad is ready, so the result shows now and loading of the next ad begins.
            snackbar.a();
            AdGate.isAllowed();
            act.loadInterstitialAd();
        }
    }

    @Override
    public void b(i_2<Integer> call, Throwable t) {
        Log.i("RequestSiteActivity", "onFailure");
        t.printStackTrace();
    }
}
