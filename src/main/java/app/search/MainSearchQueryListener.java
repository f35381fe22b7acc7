/*
 * Each text change is passed to the adapter's filter, so the list narrows as the user types.
 */
package app.search;

import com.renmebex.developerconsole.MainActivity;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

/**
 * Filters the main activity's site list as the search text changes.
 */
public class MainSearchQueryListener implements MaterialSearchView.OnQueryTextListener {

    public final MainActivity activity;

    public MainSearchQueryListener(MainActivity act) {
        activity = act;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false marks the submit as unhandled here; filtering already follows every text
        // change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.devSiteAdapter.getFilter().filter(newText);
        // Returns true to mark the change as handled.
        return true;
    }

}
