/*
 * Runs once per process start, before any activity: it raises a stored counter, then starts the
 * ads SDK so that later ad loads find it ready.
 */
package app.common.ads.base;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.ads.MobileAds;

/**
 * Counts the app's launches in launchCount, kept across starts, and starts the ads SDK.
 */
public class BaseAdApplication extends Application {
    public int launchCount;

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences sp = getSharedPreferences("AppData", MODE_PRIVATE);
        launchCount = sp.getInt("launchCount", 0) + 1;
        // commit writes synchronously, so the new count is on disk before the SDK starts; a first
        // launch reads the default 0 and stores 1.
        sp.edit().putInt("launchCount", launchCount).commit();
        MobileAds.initialize(this);
    }
}
