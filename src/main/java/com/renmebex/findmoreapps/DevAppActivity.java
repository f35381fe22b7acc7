package com.renmebex.findmoreapps;

import app.products.catalog.AppListActivity;

/**
 * Uses AppListActivity unchanged. configure does nothing for any platform.
 */
public class DevAppActivity extends AppListActivity {

    @Override
    public void configure(int platform) {
        // nothing to configure here
    }
}
