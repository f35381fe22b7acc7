/*
 * Checks the more-apps screens: the tabbed screen opened from MainActivity's menu, and the
 * single-list screens started directly with their own extras. Every activity is built through
 * start(), which picks the class from the intent's component and drains the main looper so lists
 * and ads are laid out. rows() turns a list's attached rows into strings, using the app name for
 * app rows and the headline for ad rows, so each expectation is a plain list of names. The tall
 * screen qualifier leaves room for every catalogue row, because RecyclerView creates views only
 * for the rows that fit.
 */
package com.renmebex.findmoreapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.renmebex.developerconsole.MainActivity;
import com.renmebex.developerconsole.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class MoreAppsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void menuOpensThreeSortedTabsWithAdsAndUpGoesBack() throws Exception {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The first start runs the launch activity, and the intent it starts then builds
        // MainActivity, following the real launch path before the menu is used.
        MainActivity main = start(shadowOf(app).getNextStartedActivity());
        shadowOf(main).clickMenuItem(R.id.action_more_apps);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The menu must pass platform 1 and a list of exactly six native ad unit ids.
        assertEquals(1, intent.getIntExtra("platform", 0));
        assertEquals(6, intent.getStringArrayListExtra("native_ad_unit_id_list").size());
        TabbedMoreAppActivity more = start(intent);
        assertEquals("Ad · " + app.getString(R.string.admob_ad_unit_more_apps_menu_banner_id), banner(more));
        String ad = "Ad · " + app.getString(R.string.admob_ad_unit_more_apps_general_native_id);
        // Each entry holds a tab title, then an ad row, then two apps in alphabetical order.
        // subList(1, 4) drops the title so the remaining three entries are compared with the rows.
        String[][] pages = {{"General", ad, "Flashlight", "Unit Converter"},
                {"Developer", ad, "Developer Console", "JSON Viewer"}, {"Games", ad, "Minesweeper", "Sudoku"}};
        for (int i = 0; i < 3; i++) {
            assertEquals(pages[i][0], more.tabLayout.getTabAt(i).getText().toString());
            assertEquals(Arrays.asList(pages[i]).subList(1, 4), rows(page(more, i)));
        }
        shadowOf(more).clickMenuItem(android.R.id.home);
        assertTrue(more.isFinishing());
    }

    @Test(expected = IllegalArgumentException.class)
    public void missingPlatformIsRejected() {
        // create() must throw IllegalArgumentException when the intent has no platform extra.
        Robolectric.buildActivity(TabbedMoreAppActivity.class,
                new Intent(app, TabbedMoreAppActivity.class).putExtra("ad_enabled", true)).create();
    }

    @Test
    public void noNativeAdsUnlessSixIdsAndNoBannerWithEmptyId() throws Exception {
        // Five native ids instead of six must leave only app rows in the tab. An empty banner id
        // must leave the ad container empty even though ads are enabled.
        TabbedMoreAppActivity more = start(new Intent(app, TabbedMoreAppActivity.class).putExtra("platform", 1)
                .putExtra("ad_enabled", true).putExtra("ad_unit_id", "")
                .putStringArrayListExtra("native_ad_unit_id_list", new ArrayList<>(Collections.nCopies(5, "id"))));
        assertEquals(0, ((FrameLayout) more.findViewById(R.id.ad_container)).getChildCount());
        assertEquals(Arrays.asList("Flashlight", "Unit Converter"), rows(page(more, 0)));
    }

    @Test
    public void appListScreensShowWholeSortedCatalogueOfThePlatform() throws Exception {
        // Platform 1 lists all six apps sorted by name, with the given banner. Platform 2 lists
        // only three, and with no ad_enabled extra no banner is added.
        GeneralAppActivity general = start(new Intent(app, GeneralAppActivity.class).putExtra("platform", 1)
                .putExtra("ad_enabled", true).putExtra("ad_unit_id", "banner"));
        assertEquals(Arrays.asList("Developer Console", "Flashlight", "JSON Viewer", "Minesweeper", "Sudoku", "Unit Converter"),
                rows(general.findViewById(R.id.app_list)));
        assertEquals("Ad · banner", banner(general));
        DevAppActivity oneStore = start(new Intent(app, DevAppActivity.class).putExtra("platform", 2));
        RecyclerView list = oneStore.findViewById(R.id.app_list);
        assertEquals(Arrays.asList("Developer Console", "Sudoku", "Unit Converter"), rows(list));
        assertEquals(0, ((FrameLayout) oneStore.findViewById(R.id.ad_container)).getChildCount());
        // Clicking the second row, Sudoku, must open a VIEW intent with that platform's store
        // address.
        list.getChildAt(1).performClick();
        assertEquals("onestore://common/product/0000700002?view_type=1", opened());
    }

    /**
     * Consumes one recorded launch and returns its data, failing if the launch is not a VIEW
     * intent.
     */
    private String opened() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /**
     * Requires an AdView as the container's first child and returns the text of that view's own
     * first child, which shows the unit id.
     */
    private static String banner(Activity activity) {
        AdView adView = (AdView) ((FrameLayout) activity.findViewById(R.id.ad_container)).getChildAt(0);
        return ((TextView) adView.getChildAt(0)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView page(TabbedMoreAppActivity more, int i) {
        // Selecting the tab and idling makes the pager create that page. Its fragment is then
        // found by the tag FragmentPagerAdapter assigns, built from the pager id and the position.
        more.tabLayout.getTabAt(i).select();
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) more.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i).getView();
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_app_name);
            TextView headline = row.findViewById(R.id.ad_headline);
            // App rows must also show an icon. A row without a name is taken as an ad row and
            // recorded by its headline, or as "hidden ad" when the headline is not shown.
            if (name != null) {
                assertNotNull(((ImageView) row.findViewById(R.id.iv_app_icon)).getDrawable());
            }
            rows.add(name != null ? name.getText().toString() : headline.isShown() ? headline.getText().toString() : "hidden ad");
        }
        return rows;
    }
}
