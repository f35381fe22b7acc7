/*
 * Receives the reply to a site request. A response is shown through RequestResultSnackbar, behind
 * the activity's interstitial when one is loaded. Otherwise it is shown at once and an ad load
 * starts for next time. A failed call only shows the failure snackbar.
 */
package app.ui.requestsite;

import android.util.Log;

import com.renmebex.developerconsole.R;
import com.renmebex.developerconsole.ui.main.RequestSiteActivity;
import com.google.android.material.snackbar.Snackbar;

import app.gating.AdGate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SiteRequestCallback implements Callback<Integer> {

    public final RequestSiteClickListener owner;

    public SiteRequestCallback(RequestSiteClickListener eventOwner) {
        owner = eventOwner;
    }

    /**
     * Retrofit calls this for any HTTP reply, error codes included, so RequestResultSnackbar
     * judges success by the body.
     */
    @Override
    public void onResponse(Call<Integer> call, Response<Integer> response) {
        RequestSiteActivity act = owner.activity;
        RequestResultSnackbar snackbar = new RequestResultSnackbar(this, response);
        if (act.interstitialAd != null) {
            act.interstitialAd.setFullScreenContentCallback(new RequestSiteInterstitialListener(act, snackbar));
            act.interstitialAd.show(act);
        }
        else {
            snackbar.run();
            AdGate.isAllowed();
            act.loadInterstitialAd();
        }
    }

    /**
     * On a network or parsing failure no ad is shown and the form stays enabled for another try.
     */
    @Override
    public void onFailure(Call<Integer> call, Throwable t) {
        Log.i("RequestSiteActivity", "onFailure");
        t.printStackTrace();
        Snackbar.make(owner.activity.scrollView, owner.activity.getString(R.string.request_fail), Snackbar.LENGTH_LONG).show();
    }
}
