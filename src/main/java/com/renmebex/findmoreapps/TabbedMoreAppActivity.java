/*
 * Shows app lists for one platform as swipeable tabs, optionally with a banner and native ads. The
 * "platform" extra is required, and without it onCreate throws. When ad_enabled is true, a
 * non-empty ad_unit_id loads the banner, and a native_ad_unit_id_list is kept only if it holds
 * exactly six ids. Platform, the ad flag and the native ids (null when not kept) go to
 * MoreAppPagerAdapter, and the tabs are built from that adapter.
 */
package com.renmebex.findmoreapps;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.common.util.CommonUtils;

import com.renmebex.developerconsole.R;
import app.products.catalog.list.MoreAppPagerAdapter;
import app.shared.ads.screen.AdActivity;
import app.shared.ads.screen.BannerAdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.List;

public class TabbedMoreAppActivity extends AdActivity {

    public boolean adEnabled = false;
    public int platform;

    public ViewPager viewPager;
    public TabLayout tabLayout;

    public List<String> nativeAdUnitIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabbed_more_app);

        Intent callingIntent = getIntent();
        if (callingIntent.getExtras() == null
                || !callingIntent.getExtras().containsKey("platform")) {
            // Throwing from onCreate stops the activity from starting at all.
            throw new IllegalArgumentException("Platform should be passed as a param.");
        }

        // The default of 1 is never used, because the key's presence was checked above.
        platform = callingIntent.getIntExtra("platform", 1);

        if (callingIntent.getExtras() != null
                && callingIntent.getExtras().getBoolean("ad_enabled", false)) {
            adEnabled = true;

            if (callingIntent.getExtras() != null) {
                if (callingIntent.getExtras().containsKey("ad_unit_id")) {
                    String adUnitId = callingIntent.getExtras().getString("ad_unit_id");

                    // A null or empty id skips the banner entirely, so the inherited adView is
                    // never set up on this screen.
                    if (!TextUtils.isEmpty(adUnitId)) {
                        setUpBanner(adUnitId, R.id.ad_container);

                        AdRequest adRequest = CommonUtils.newAdRequest();

                        adView.setAdListener(new BannerAdListener(this));
                        adView.loadAd(adRequest);
                    }
                }

                if (callingIntent.getExtras().containsKey("native_ad_unit_id_list")) {
                    //keep the native ad unit ids only when exactly six are given
                    if (callingIntent.getExtras().getStringArrayList("native_ad_unit_id_list").size() == 6){
                        nativeAdUnitIds = callingIntent.getExtras().getStringArrayList("native_ad_unit_id_list");
                    }
                }
            }
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Get the ViewPager and the tabs from the layout
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tabs);

        // Instantiate the adapter for the pager.
        MoreAppPagerAdapter pagerAdapter =
                new MoreAppPagerAdapter(this, getSupportFragmentManager(), platform, adEnabled, nativeAdUnitIds);
        // Set the adapter of the ViewPager to the instantiated adapter.
        viewPager.setAdapter(pagerAdapter);

        // Must run after setAdapter. The tabs are created from the adapter's pages and their
        // titles, and they stay in sync with swipes.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow in the action bar acts like the back button, and returning true marks the
        // navigation as handled.
        onBackPressed();
        return true;
    }
}
