/*
 * Exercises MainActivity end to end under Robolectric. Each test launches through the real
 * launcher, then inspects the adapter's items, views and log output. Tests change shared static
 * state: draw replaces RandomHolder.random and one test sets MobileAds.noFill, and tearDown puts
 * both back. Asynchronous steps are driven by idling the main looper, with await polling for
 * results that arrive later.
 */
package com.renmebex.developerconsole;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;
import app.console.core.util.RandomHolder;
import app.devsite.ads.DevSiteEntry;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.renmebex.developerconsole.devsite.DevSiteAdapter;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Captured when the instance is built, before any test swaps it, so tearDown can restore the
     * original.
     */
    private final Random saved = RandomHolder.random;
    private Activity launcher;

    @After
    public void tearDown() {
        MobileAds.noFill = false;
        RandomHolder.random = saved;
    }

    private MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // The "k" extra lets launch check that the launcher forwards extras to MainActivity.
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).putExtra("k", "v");
        try {
            launcher = Robolectric.buildActivity(Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class), start).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals("v", next.getStringExtra("k"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Drains posted work, such as ad loads and list layout, before the test inspects anything.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 rounds of idling plus a 10 ms sleep, about two seconds, then fails if
        // the condition is still false.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void draw(double d) {
        // Every nextDouble returns d, which fixes the open-site decision: the tests below use 0.9
        // to open at once and 0.5 to go through an interstitial.
        RandomHolder.random = new Random() {
            @Override
            public double nextDouble() {
                return d;
            }
        };
    }

    @Test
    public void launcherOpensSortedListWithAdSlotsAndBanner() {
        MainActivity main = launch();
        assertTrue(launcher.isFinishing());
        List<Object> items = main.devSiteAdapter.items;
        // 55 rows: ad slots at 0, 12, 24 and 36, four in all, plus 51 site entries.
        assertEquals(55, items.size());
        String prev = "";
        for (int i = 0; i < items.size(); i++) {
            // Ad slots are skipped, but prev carries across them, so the sites must be in
            // case-insensitive order over the whole list, not only within each run between slots.
            if (i % 12 == 0 && i <= 36) {
                assertTrue(items.get(i) instanceof NativeAdView);
                assertEquals(View.VISIBLE, ((View) items.get(i)).getVisibility());
                continue;
            }
            String name = ((DevSiteEntry) items.get(i)).name.toLowerCase();
            assertTrue(name, prev.compareTo(name) <= 0);
            prev = name;
        }
        assertTrue(items.stream().anyMatch(o -> o instanceof DevSiteEntry && ((DevSiteEntry) o).name.equals("Google Play")));
        assertTrue(items.stream().anyMatch(o -> o instanceof DevSiteEntry && ((DevSiteEntry) o).name.equals("Uptodown")));
        RecyclerView list = main.recyclerView;
        // Position 1 is the first site after the ad slot at 0.
        ImageView icon = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.dev_site_list_item_icon_img);
        assertEquals(R.drawable.ic_site_amazon_developer_console, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, main.adContainer.getVisibility());
        assertEquals(1, main.adView.getChildCount());
        // At least one FirebaseAnalytics log line must name this native unit.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.contains(main.getString(R.string.admob_ad_unit_item_even_native_id))));
    }

    @Test
    public void searchFiltersByNameOrUrlAndBackClosesItRestoringTheList() throws Exception {
        MainActivity main = launch();
        DevSiteAdapter adapter = main.devSiteAdapter;
        assertTrue(main.toolbar.getMenu().performIdentifierAction(R.id.action_search, 0));
        assertTrue(main.searchView.isSearchOpen());
        // Filter's worker-thread step, which Robolectric runs in line: it must leave the shown list alone.
        Filter filter = adapter.getFilter();
        Method work = filter.getClass().getMethod("performFiltering", CharSequence.class);
        work.setAccessible(true);
        work.invoke(filter, "amazon");
        assertEquals(55, adapter.getItemCount());
        ((EditText) main.searchView.getChildAt(0)).setText("AMAZON");
        // The capitalised query still matches. The filtered list holds no ad slots, since position
        // 0 is cast to DevSiteEntry.
        await(() -> adapter.getItemCount() == 2);
        assertEquals("Amazon Developer Console", ((DevSiteEntry) adapter.items.get(0)).name);
        assertEquals("AWS Management Console", ((DevSiteEntry) adapter.items.get(1)).name);
        // Back first closes the open search, so the activity neither finishes nor shows the quit
        // dialog.
        main.onBackPressed();
        assertFalse(main.searchView.isSearchOpen());
        assertFalse(main.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        await(() -> adapter.getItemCount() == 55);
        // After the list is restored, 100 ms of looper time lets the slot at position 0 show its
        // ad view again, which is checked next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder slot = main.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, ((ViewGroup) slot.itemView).getChildAt(0).getVisibility());
    }

    @Test
    public void highDrawOpensSiteAtOnceInCustomTab() {
        MainActivity main = launch();
        // A used interstitial is replaced by a new load, as the low-draw test shows for
        // transitionAd3, so finding the same object at the end shows none was shown.
        InterstitialAd ad = main.devSiteAdapter.transitionAd2;
        assertNotNull(ad);
        draw(0.9);
        main.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://developer.amazon.com/dashboard", open.getDataString());
        // The custom tabs session extra shows the site opened in a Custom Tab.
        assertTrue(open.hasExtra("android.support.customtabs.extra.SESSION"));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(ad, main.devSiteAdapter.transitionAd2);
    }

    @Test
    public void lowDrawShowsInterstitialPickedByPositionThenOpensSite() {
        MainActivity main = launch();
        DevSiteAdapter a = main.devSiteAdapter;
        InterstitialAd[] before = {a.transitionAd1, a.transitionAd2, a.transitionAd3, a.transitionAd4};
        draw(0.5);
        main.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Nothing starts at the click: the interstitial comes first, and the site opens only after
        // the looper runs.
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.android.com", shadowOf(main).getNextStartedActivity().getDataString());
        // The logged unit must be the transition_3 resource, which matches the transitionAd3 field
        // checked next.
        String unit = main.getString(R.string.admob_ad_unit_transition_3_full_id);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.contains(unit)));
        assertNotNull(a.transitionAd3);
        // The used ad is replaced by a fresh load, while the other three stay the same objects.
        assertNotSame(before[2], a.transitionAd3);
        assertSame(before[0], a.transitionAd1);
        assertSame(before[1], a.transitionAd2);
        assertSame(before[3], a.transitionAd4);
        // With no ad ready, a low draw still opens the site at once, and the idle then reloads the
        // slot.
        a.transitionAd3 = null;
        main.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("https://www.android.com", shadowOf(main).getNextStartedActivity().getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(a.transitionAd3);
    }

    @Test
    public void failedNativeLoadKeepsSlotHiddenAndEndsChain() {
        // Set before launch so that every load in this test gets no fill.
        MobileAds.noFill = true;
        MainActivity main = launch();
        DevSiteAdapter adapter = main.devSiteAdapter;
        assertEquals(View.GONE, ((View) adapter.items.get(0)).getVisibility());
        // loadedAds holds false for slot 0 and no entry for slot 12, so a failed load does not go
        // on to the next slot.
        assertFalse(adapter.loadedAds.get(0));
        assertTrue(adapter.loadedAds.indexOfKey(12) < 0);
        // The banner also failed, so BannerAdListener hid its container.
        assertEquals(View.GONE, main.adContainer.getVisibility());
    }
}
