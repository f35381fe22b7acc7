package com.renmebex.findmoreapps;

import app.products.catalog.AppListActivity;

/**
 * Uses AppListActivity unchanged. configure does nothing for any id.
 */
public class DevAppActivity extends AppListActivity {

    @Override
    public void configure(int id) {
        // nothing to configure here
    }
}
