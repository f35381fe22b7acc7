/*
 * Screen with name and URL fields and a request button, with a banner ad and a preloaded
 * interstitial. onCreate binds the views, hands button clicks to RequestSiteClickListener, sets up
 * the banner through AdActivity.setUpBanner and starts the interstitial load. onResume then
 * attaches a BannerAdListener and requests a new banner on every resume. It relies on setUpBanner
 * having run in onCreate first to create adView.
 */
package com.renmebex.developerconsole.ui.main;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.renmebex.developerconsole.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.common.util.CommonUtils;

import app.gating.AdGate;
import app.ui.requestsite.RequestSiteClickListener;
import app.analytics.AdPaidEventListener;
import app.shared.ads.screen.AdActivity;
import app.shared.ads.screen.BannerAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class RequestSiteActivity extends AdActivity {

    public EditText nameField;
    public EditText urlField;
    public Button requestButton;
    public ScrollView scrollView;

    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_site);

        scrollView = findViewById(R.id.scrollView);
        nameField = findViewById(R.id.txt_name);
        urlField = findViewById(R.id.txt_url);
        requestButton = findViewById(R.id.btn_request);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The listener receives this activity, so it can read the public fields and
        // interstitialAd.
        requestButton.setOnClickListener(new RequestSiteClickListener(this));

        //ad setup
        setUpBanner(getString(R.string.admob_ad_unit_request_site_banner_id),
                R.id.ad_container);

        // The return value of isAllowed is not used, so ads load whatever it returns.
        AdGate.isAllowed();
        loadInterstitialAd();
    }

    @Override
    public void onResume() {
        super.onResume();

        AdGate.isAllowed();
        AdRequest adRequest = CommonUtils.newAdRequest();

        // adView is inherited and is created by setUpBanner in onCreate, which always runs before
        // onResume. Each resume sends a new request.
        adView.setAdListener(new BannerAdListener(this));
        adView.loadAd(adRequest);
    }

    /**
     * Static accessor for the inherited firebaseAnalytics field, used by the interstitial callback
     * below.
     */
    public static FirebaseAnalytics getAnalytics(final RequestSiteActivity activity) {
        return activity.firebaseAnalytics;
    }

    /**
     * Loads in the background. interstitialAd stays null until onAdLoaded runs and is set back to
     * null on failure, so any caller must check for null before showing it.
     */
    public final void loadInterstitialAd(){
        InterstitialAd.load(RequestSiteActivity.this,
                getString(R.string.admob_ad_unit_new_request_site_full_id),
                CommonUtils.newAdRequest(),
                new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                String error = loadAdError.getMessage();
                Log.i("RequestSiteActivity", error);
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Paid events are reported with the same ad unit id that was used for the load.
                ad.setOnPaidEventListener(new AdPaidEventListener(getAnalytics(RequestSiteActivity.this), getString(R.string.admob_ad_unit_new_request_site_full_id)));
                interstitialAd = ad;
                Log.i("RequestSiteActivity", "onAdLoaded");
            }
        });
    }

}
