package app.search;

import com.renmebex.developerconsole.MainActivity;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

/**
 * Restores the main activity's whole site list when the search closes.
 */
public class MainSearchCloseListener implements MaterialSearchView.SearchViewListener {
    public final MainActivity activity;

    public MainSearchCloseListener(MainActivity act) {
        activity = act;
    }

    @Override
    public void onSearchViewShown() {
    }

    @Override
    public void onSearchViewClosed() {
        activity.devSiteAdapter.getFilter().filter("");
    }

}
