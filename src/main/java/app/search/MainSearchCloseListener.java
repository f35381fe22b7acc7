package app.search;

import com.renmebex.developerconsole.MainActivity;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

/**
 * Keeps a reference to the main activity and declares no methods of its own.
 */
public class MainSearchCloseListener implements MaterialSearchView.d_2 {

    public final MainActivity activity;

    public MainSearchCloseListener(MainActivity act) {
        activity = act;
    }

}
