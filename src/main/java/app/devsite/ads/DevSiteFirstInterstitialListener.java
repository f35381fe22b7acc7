package app.devsite.ads;

import android.util.Log;

import com.renmebex.developerconsole.devsite.DevSiteAdapter;

import app.gating.AdGate;

import e.d.b.b.a.k_2;

/**
 * Callback for the first interstitial slot. Dismissal and show failure both open the deferred
 * site, then reload the slot.
 */
public class DevSiteFirstInterstitialListener extends k_2 {
    public final e.c.b.e.b callback;
    public final DevSiteAdapter adapter;

    public DevSiteFirstInterstitialListener(DevSiteAdapter owner, e.c.b.e.b callback) {
        this.adapter = owner;
        this.callback = callback;
    }

    @Override
    public void a() {
        // Cleared so later clicks open the site directly until the reload finishes.
        adapter.firstInterstitialAd = null;
        Log.d("DevSiteAdapter", "The ad was dismissed.");
        callback.a();
        AdGate.isAllowed();
        adapter.loadFirstInterstitialAd();
    }

    @Override
    public void b(e.d.b.b.a.a error) {
        adapter.firstInterstitialAd = null;
        Log.d("DevSiteAdapter", "The ad failed to show.");
        callback.a();
        AdGate.isAllowed();
        adapter.loadFirstInterstitialAd();
    }

    @Override
    public void c() {
        Log.d("DevSiteAdapter", "The ad was shown.");
    }

}
