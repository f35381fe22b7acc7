/*
 * A policy screen built on AdActivity. Its optional banner reads the unit from
 * "banner_ad_unit_id", not from the "ad_unit_id" extra that AppListActivity uses.
 */
package com.common.privacypolicy;

import android.os.Bundle;
import android.text.TextUtils;

import com.renmebex.developerconsole.R;

import com.common.util.CommonUtils;

import app.shared.ads.screen.AdActivity;
import app.shared.ads.screen.BannerAdListener;

/**
 * Shows the app's privacy policy, with a banner from "banner_ad_unit_id" when "ad_enabled" is
 * true.
 */
public class PrivacyPolicyActivity extends AdActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // getSupportActionBar returns null under a theme without an action bar, so this screen
        // needs a theme that has one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String adUnitId = getIntent().getStringExtra("banner_ad_unit_id");
        if (getIntent().getBooleanExtra("ad_enabled", false) && !TextUtils.isEmpty(adUnitId)) {
            setUpBanner(adUnitId, R.id.ad_container);
            adView.setAdListener(new BannerAdListener(this));
            adView.loadAd(CommonUtils.newAdRequest());
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves exactly like back and returns to the caller; returning true marks the event
        // handled.
        onBackPressed();
        return true;
    }
}
