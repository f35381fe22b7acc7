/*
 * Holds what every banner screen shares: analytics, a menu inflater and the banner view. onCreate
 * must run first, because setUpBanner hands firebaseAnalytics to the paid-event listener.
 */
package app.shared.ads.screen;

import android.os.Bundle;
import android.view.MenuInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AdPaidEventListener;

/**
 * Base of the screens that show a banner at the bottom. Subclasses call setUpBanner after
 * setContentView and load the banner into adView.
 */
public abstract class AdActivity extends AppCompatActivity {
    public FirebaseAnalytics firebaseAnalytics;
    public MenuInflater menuInflater;
    public FrameLayout adContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        menuInflater = getMenuInflater();
    }

    /**
     * Only builds and attaches the view; the caller sets the ad listener and calls loadAd. If
     * containerId is not in the current layout, addView fails with a NullPointerException.
     */
    public void setUpBanner(String adUnitId, int containerId) {
        adContainer = findViewById(containerId);
        adView = new AdView(this);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.BANNER);
        adView.setOnPaidEventListener(new AdPaidEventListener(firebaseAnalytics, adUnitId));
        adContainer.addView(adView);
    }
}
