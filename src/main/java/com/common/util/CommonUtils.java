/*
 * Static helpers shared by the ad screens and the catalogue. Platform codes 1, 2 and 3 mean Google
 * Play, ONE store and Galaxy Store, every ad request is a default one, and the loader turns the
 * raw resource into AppItem rows.
 */
package com.common.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.renmebex.developerconsole.R;

import app.products.catalog.list.AppItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Shared helpers: ad requests, the store platform, and the developer's app catalogue.
 */
public final class CommonUtils {
    public static boolean isGooglePlay(int platform) {
        return platform == 1;
    }

    public static boolean isOneStore(int platform) {
        return platform == 2;
    }

    public static boolean isGalaxyStore(int platform) {
        return platform == 3;
    }

    public static AdRequest newAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Tells the user that no app on the device can open the link.
     */
    public static void showNoAppToOpen(Activity activity) {
        Toast.makeText(activity, R.string.common_no_app_to_open, Toast.LENGTH_LONG).show();
    }

    /**
     * Reads the developer's apps on the platform from res/raw/more_apps, one app a line:
     * type|platforms|name|package|ONE store product id|icon. Returns a new, modifiable list.
     */
    public static ArrayList<AppItem> loadMoreApps(Context context, int platform) {
        ArrayList<AppItem> apps = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.more_apps), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The -1 limit keeps trailing empty fields, so a line ending in "|" still has six
                // fields.
                String[] f = line.split("\\|", -1);
                // Platforms are matched as a substring, so a field of "13" admits platforms 1 and
                // 3. Comment lines, blank lines and rows with fewer than six fields are skipped.
                if (line.startsWith("#") || f.length < 6 || !f[1].contains(String.valueOf(platform))) {
                    continue;
                }
                // getIdentifier returns 0 when no drawable has that name, and the item then
                // carries icon 0.
                int icon = context.getResources().getIdentifier(f[5], "drawable", context.getPackageName());
                // An unknown type name makes valueOf throw IllegalArgumentException, which is not
                // caught here. Rows keep the file's order.
                apps.add(new AppItem(AppItem.Type.valueOf(f[0]), f[2], f[3], f[4], icon));
            }
        } catch (IOException e) {
            // A read failure is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException("Cannot read the app catalogue", e);
        }
        return apps;
    }
}
