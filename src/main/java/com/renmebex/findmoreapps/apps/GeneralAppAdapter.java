/*
 * Variant of MoreAppAdapter that keeps only GeneralApp entries from the full catalog returned by
 * CommonUtils.loadMoreApps.
 */
package com.renmebex.findmoreapps.apps;

import android.content.Context;

import com.common.util.CommonUtils;

import app.products.catalog.list.AppItem;

import java.util.ArrayList;
import java.util.List;

public class GeneralAppAdapter extends MoreAppAdapter {


    public GeneralAppAdapter(Context context, int platform, boolean adEnabled, String adUnitIdFirst, String adUnitSecond) {
        super(context, platform, adEnabled, adUnitIdFirst, adUnitSecond);
    }

    @Override
    public List<AppItem> loadApps(int platform) {
        // This runs from the superclass constructor, so it can use only state already set there.
        // context is safe because the base constructor assigns it first.
        List<AppItem> allApps = CommonUtils.loadMoreApps(context, platform);

        //strip out non general-apps...
        ArrayList<AppItem> generalApps = new ArrayList<>();
        // Only GeneralApp entries are kept, so an empty source gives an empty list.
        for (AppItem app : allApps) {
            if(app.type == AppItem.Type.GeneralApp) {
                generalApps.add(app);
            }
        }
        return generalApps;
    }
}
