/*
 * Drives app-open ads from two lifecycles. Per-activity callbacks keep currentActivity pointing at
 * the latest started or resumed screen, and the process-level ON_START event shows the loaded ad
 * over it. Each ad is used once; closed clears it and loads the next, so at most one ad is held at
 * a time.
 */
package com.common.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.common.util.CommonUtils;

/**
 * Loads an app-open ad and shows it over the current activity each time the app comes to the
 * foreground, then loads the next one after it closes.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final Application application;
    public final String adUnitId;
    public AppOpenAd appOpenAd;
    public boolean isShowingAd;
    public Activity currentActivity;

    public AppOpenManager(Application app, String unitId) {
        application = app;
        adUnitId = unitId;
        application.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner needs its initializer provider to have run, which is why AppStart
        // and the tests set that provider up before launching.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        fetchAd();
    }

    public void fetchAd() {
        // Only success is handled. After a failed load, appOpenAd stays null and onStart returns
        // early.
        AppOpenAd.load(application, adUnitId, CommonUtils.newAdRequest(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Skips while an ad is already on screen, before any ad has loaded, or when no activity is
        // available to host it.
        if (isShowingAd || appOpenAd == null || currentActivity == null) {
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                closed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                closed();
            }
        });
        // isShowingAd turns true only when the SDK reports the ad on screen, not at this call.
        appOpenAd.show(currentActivity);
    }

    public void closed() {
        // Clearing the field first keeps a shown ad from being shown again before the next load
        // finishes.
        appOpenAd = null;
        isShowingAd = false;
        fetchAd();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the tracked one, so a later screen that has
        // already taken over is kept.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
