/*
 * Handles a tap on one entry of the developer-site list. A random draw decides whether the site
 * opens at once or after an interstitial, and the list position picks which of the adapter's four
 * ad slots to use. If that slot holds an ad, a slot-specific listener opens the site after the ad
 * closes or fails to show, then reloads the slot. If the slot is empty, the site opens immediately
 * and the slot is reloaded.
 */
package app.devsite.ads;

import android.view.View;

import com.renmebex.developerconsole.devsite.DevSiteAdapter;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.gating.AdGate;
import app.console.core.util.RandomHolder;

public class DevSiteClickListener implements View.OnClickListener {
    public final String site;
    public final int index;
    public final DevSiteAdapter adapter;

    public DevSiteClickListener(DevSiteAdapter owner, String url, int position) {
        adapter = owner;
        site = url;
        index = position;
    }

    @Override
    public void onClick(View view) {
        AdGate.isAllowed();
        // The shared instance is created lazily under the class lock, so it is made at most once
        // even if clicks race.
        synchronized (RandomHolder.class) {
            if (RandomHolder.instance == null) {
                RandomHolder.instance = new RandomHolder();
            }
        }
        // Draws above 70 open the site directly, the rest show an interstitial first
        if ((long) (RandomHolder.random.nextDouble() * 100L) > 70L) {
            adapter.openUrl(site);
            return;
        }
        // Wraps the URL so the same open step can run now or later, from an ad listener's dismiss
        // or fail callback.
        DevSiteDeferredOpen deferredOpen = new DevSiteDeferredOpen(this, site);
        // The position picks one of four interstitial slots
        int slot = index % 4;
        // For example, position 6 gives slot 2 and uses transitionAd3.
        if (slot == 0) {
            AdGate.isAllowed();
            InterstitialAd firstAd = adapter.transitionAd1;
            if (firstAd != null) {
                // The listener is set before show, so both dismissal and a failure to show reach
                // the deferred open.
                firstAd.setFullScreenContentCallback(new DevSiteFirstInterstitialListener(adapter, deferredOpen));
                adapter.transitionAd1.show(adapter.activity);
            } else {
                // With no ad ready, the user doesn't wait: the site opens now and the slot is
                // reloaded for a later click.
                deferredOpen.run();
                AdGate.isAllowed();
                adapter.loadTransitionAd1();
            }
        } else if (slot == 1) {
            AdGate.isAllowed();
            InterstitialAd secondAd = adapter.transitionAd2;
            if (secondAd != null) {
                secondAd.setFullScreenContentCallback(new DevSiteSecondInterstitialListener(adapter, deferredOpen));
                adapter.transitionAd2.show(adapter.activity);
            } else {
                deferredOpen.run();
                AdGate.isAllowed();
                adapter.loadTransitionAd2();
            }
        } else if (slot == 2) {
            AdGate.isAllowed();
            InterstitialAd thirdAd = adapter.transitionAd3;
            if (thirdAd != null) {
                thirdAd.setFullScreenContentCallback(new DevSiteThirdInterstitialListener(adapter, deferredOpen));
                adapter.transitionAd3.show(adapter.activity);
            } else {
                deferredOpen.run();
                AdGate.isAllowed();
                adapter.loadTransitionAd3();
            }
        } else if (slot == 3) {
            AdGate.isAllowed();
            InterstitialAd fourthAd = adapter.transitionAd4;
            if (fourthAd != null) {
                fourthAd.setFullScreenContentCallback(new DevSiteFourthInterstitialListener(adapter, deferredOpen));
                adapter.transitionAd4.show(adapter.activity);
            } else {
                deferredOpen.run();
                AdGate.isAllowed();
                adapter.loadTransitionAd4();
            }
        }
    }

    /**
     * Called from DevSiteDeferredOpen.run to hand the URL to the adapter.
     */
    public void openSite(String url) {
        adapter.openUrl(url);
    }
}
