/*
 * Click handler for one catalogue row. It borrows the adapter's context, platform and activity to
 * build a ReviewButtonListener, then points it at the row's app rather than the running app.
 */
package app.products.catalog.list;

import android.view.View;

import com.renmebex.findmoreapps.apps.MoreAppAdapter;

import app.ui.dialog.ReviewButtonListener;

/**
 * Opens the tapped app's page in the store of the adapter's platform.
 */
public class AppClickListener implements View.OnClickListener {
    public final MoreAppAdapter adapter;
    public final AppItem item;

    public AppClickListener(MoreAppAdapter owner, AppItem app) {
        adapter = owner;
        item = app;
    }

    @Override
    public void onClick(View view) {
        // Calling openStorePage directly skips onClick, so the false finish flag has no effect and
        // the list stays open.
        new ReviewButtonListener(false, adapter.context, adapter.platform, item.oneStoreProductId, adapter.activity)
                .openStorePage(item.packageName, item.oneStoreProductId);
    }
}
