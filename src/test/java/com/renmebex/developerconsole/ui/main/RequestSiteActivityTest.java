/*
 * Tests the screen that submits a site request, end to end, against a local HTTP server that runs
 * as a separate Java process started once per class. The server records requests in a temporary
 * file seeded with one entry, so a later request for that URL is refused. The answer arrives on an
 * HTTP thread, so tests use until() to pump the main looper until the expected snackbar or log
 * appears. Each test opens the screen from MainActivity's add menu item, fills both fields and
 * clicks the request button.
 */
package com.renmebex.developerconsole.ui.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.MobileAds;
import com.renmebex.developerconsole.MainActivity;
import com.renmebex.developerconsole.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.*;
import java.nio.file.*;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.network.api.DevSiteApi;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class RequestSiteActivityTest {
    /**
     * The seed entry has a name and a URL separated by a tab; the duplicate test reuses this URL.
     */
    private static final String OLD = "Old\thttps://old.example/\n";
    private static Process server;
    private static Path file;
    private static String vmName;

    @BeforeClass
    public static void startServer() throws IOException {
        file = Files.createTempFile("site-requests", ".txt");
        Files.writeString(file, OLD);
        // Port 0 lets the server take any free port, and the server's errors go to this process's
        // stderr.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/server/SiteRequestServer.java", "0", file.toString())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // The server's first line reads "listening on <address> ...", so the third space-separated
        // word is the base address, which is passed to the app through the devsite.url property. A
        // null line means the process ended before printing.
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        assertNotNull(line);
        System.setProperty("devsite.url", line.split(" ")[2]);
        // Retrofit then posts its callbacks to the main looper, as on a device.
        vmName = System.setProperty("java.vm.name", "Dalvik");
    }

    @AfterClass
    public static void stopServer() throws IOException {
        // Restores the VM name saved at start so later test classes in the same JVM see the real
        // value.
        System.setProperty("java.vm.name", vmName);
        server.destroy();
        Files.deleteIfExists(file);
    }

    @After
    public void fill() {
        // noFill is static, so it is reset after every test to keep one test's setting from
        // carrying into the next.
        MobileAds.noFill = false;
    }

    @Test
    public void requestFromMenuIsStoredAndConfirmFinishes() throws Exception {
        // With noFill set, no interstitial comes between the server's answer and the result
        // snackbar.
        MobileAds.noFill = true;
        RequestSiteActivity act = open();
        assertEquals(MainActivity.class.getName(), act.getSupportParentActivityIntent().getComponent().getClassName());
        // The name and URL are padded with spaces, yet the stored line holds them trimmed, so the
        // screen trims them before sending.
        request(act, " New Site ", " https://new.example/ ");
        until(() -> snack(act) != null);
        assertEquals(act.getString(R.string.request_success), snack(act));
        // On success all three inputs are disabled, so the same request cannot be sent twice.
        assertFalse(act.nameField.isEnabled() || act.urlField.isEnabled() || act.requestButton.isEnabled());
        assertTrue(Files.readAllLines(file).contains("New Site\thttps://new.example/"));
        // Ten seconds later the snackbar is still there, so it stays until its action is clicked,
        // and that click finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNotNull(snack(act));
        act.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void repeatedUrlShowsFailureWhoseConfirmOnlyDismisses() throws Exception {
        MobileAds.noFill = true;
        RequestSiteActivity act = open();
        // The seed URL is already stored, so the server answers 0. The failure snackbar appears,
        // and the inputs stay enabled for another try.
        request(act, "Again", "https://old.example/");
        until(() -> snack(act) != null);
        assertEquals(act.getString(R.string.request_fail), snack(act));
        assertTrue(act.nameField.isEnabled() && act.requestButton.isEnabled());
        act.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // One second allows for the dismissal; after it the snackbar is gone and the screen stays
        // open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(snack(act));
        assertFalse(act.isFinishing());
    }

    @Test
    public void emptyNameOrUrlToastsAndSendsNothing() throws Exception {
        RequestSiteActivity act = open();
        // The dispatcher of the app's OkHttp client is read so the test can show that no call is
        // made. The test first waits for any calls started while the screen opened to end.
        Dispatcher http = ((OkHttpClient) DevSiteApi.retrofit.callFactory()).dispatcher();
        until(() -> http.runningCallsCount() == 0);
        String before = Files.readString(file);
        // A name of only spaces counts as empty and shows the name toast without queuing a call.
        // The URL is checked after that, with its own toast.
        request(act, "  ", "  ");
        assertEquals(act.getString(R.string.toast_empty_site_name), ShadowToast.getTextOfLatestToast());
        assertEquals(0, http.runningCallsCount() + http.queuedCallsCount());
        request(act, "Site", " ");
        assertEquals(act.getString(R.string.toast_empty_url), ShadowToast.getTextOfLatestToast());
        assertEquals(0, http.runningCallsCount() + http.queuedCallsCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(snack(act));
        // The unchanged server file confirms that nothing reached the server.
        assertEquals(before, Files.readString(file));
    }

    @Test
    public void loadedInterstitialShowsBeforeTheResult() throws Exception {
        RequestSiteActivity act = open();
        String unit = act.getString(R.string.admob_ad_unit_new_request_site_full_id);
        request(act, "Ad Site", "https://ad.example/");
        // The test waits for a log under the FirebaseAnalytics tag that names the interstitial
        // unit. At that point the fields are still enabled and no snackbar is shown, which shows
        // the ad comes before the result.
        until(() -> ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.contains(unit)));
        assertTrue(act.nameField.isEnabled());
        assertNull(snack(act));
        until(() -> snack(act) != null);
        assertEquals(act.getString(R.string.request_success), snack(act));
        assertFalse(act.nameField.isEnabled());
    }

    private static RequestSiteActivity open() {
        // Each call registers the lifecycle provider and builds a fresh MainActivity. It then
        // requires the add item to start RequestSiteActivity and builds that activity from the
        // started intent.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_add));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RequestSiteActivity.class.getName(), next.getComponent().getClassName());
        RequestSiteActivity act = Robolectric.buildActivity(RequestSiteActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    private static void request(RequestSiteActivity act, String name, String url) {
        ((TextView) act.findViewById(R.id.txt_name)).setText(name);
        ((TextView) act.findViewById(R.id.txt_url)).setText(url);
        act.findViewById(R.id.btn_request).performClick();
    }

    /**
     * Returns the current snackbar's text, or null when no snackbar view is attached to the
     * activity.
     */
    private static String snack(RequestSiteActivity act) {
        TextView text = act.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    // Runs the main looper one task at a time, waiting for the HTTP answer, until done holds.
    private static void until(BooleanSupplier done) throws InterruptedException {
        // Gives up after 15 seconds of wall time. While the looper is idle the answer is still on
        // the HTTP thread, so the loop sleeps 10 ms instead of spinning.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (looper.isIdle()) Thread.sleep(10); else looper.runOneTask();
        }
    }
}
