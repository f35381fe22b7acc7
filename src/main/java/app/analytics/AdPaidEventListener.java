/*
 * Turns each revenue callback the ads SDK reports for one ad unit into a "paid_ad_impression"
 * analytics event. AdActivity attaches one listener per banner, so every event carries the id of
 * the unit that earned it.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs each paid ad impression to Firebase Analytics under the ad unit id.
 */
public class AdPaidEventListener implements OnPaidEventListener {
    public final FirebaseAnalytics firebaseAnalytics;
    public final String adUnitId;

    public AdPaidEventListener(FirebaseAnalytics analytics, String unitId) {
        firebaseAnalytics = analytics;
        adUnitId = unitId;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        Bundle params = new Bundle();
        params.putString("ad_unit_id", adUnitId);
        // The value stays in micros of the given currency, so 2,500,000 means 2.5 units; nothing
        // is converted here.
        params.putLong("value_micros", adValue.getValueMicros());
        params.putString("currency", adValue.getCurrencyCode());
        params.putInt("precision", adValue.getPrecisionType());
        firebaseAnalytics.logEvent("paid_ad_impression", params);
    }
}
