package app.search;

import com.renmebex.developerconsole.MainActivity;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

/**
 * Keeps a reference to the main activity and declares no methods of its own.
 */
public class MainSearchQueryListener implements MaterialSearchView.f_2 {
    public final MainActivity activity;

    public MainSearchQueryListener(MainActivity act) {
        activity = act;
    }

}
