/*
 * Checks how the app reacts to topic push messages and to repeated launches: which notifications
 * are posted, which topics the launcher subscribes to, and when the app-open ad manager appears
 * and shows. Messages reach the messaging service as a raw receive intent, and notifications are
 * read back from the notification manager's shadow. Launches go through the consent launcher
 * activity, then through MainActivity if the launcher starts it. Launch counters live in the
 * AppData preferences, which tests read or seed directly before the code under test runs.
 */
package com.renmebex.developerconsole;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.common.ad.AppOpenManager;
import com.common.ad.cmp.CmpMainActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.renmebex.developerconsole.fcm.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PushAndLaunchTest {
    /**
     * The application is cast to MyApplication so tests can read launchCount and call onCreate
     * again to simulate another start.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final String pkg = app.getPackageName();

    /**
     * Builds the intent the messaging service receives: the topic goes in "from", and the action
     * and target package go in extras. It returns notification 0, or null when nothing was posted.
     * A non-null hour is written into launchHour after create and before startCommand, so it
     * applies to this message only.
     */
    private Notification receive(String action, String pkgName, Integer hour) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "/topics/" + action).putExtra("topic_action", action).putExtra("pkg_name", pkgName);
        ServiceController<MyFirebaseMessagingService> service =
                Robolectric.buildService(MyFirebaseMessagingService.class, intent).create();
        if (hour != null) service.get().launchHour = hour;
        service.startCommand(0, 1);
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    /**
     * Runs the consent launcher. If the launcher forwarded, the MainActivity it started is built
     * and returned; otherwise the launcher itself is returned.
     */
    private Activity launch(Intent launcher) {
        Activity cmp = Robolectric.buildActivity(CmpMainActivity.class, launcher).setup().get();
        Intent next = shadowOf(cmp).getNextStartedActivity();
        return next == null ? cmp : Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void launchMessageNotifiesAndOpensLauncher() {
        Notification n = receive("launch", pkg, null);
        assertNotNull(n);
        assertEquals(app.getString(R.string.default_notification_channel_id), n.getChannelId());
        assertEquals(R.drawable.ic_notification, n.getSmallIcon().getResId());
        assertEquals(app.getString(R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.notification_topic_launch_hourly),
                n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(Notification.PRIORITY_MAX, n.priority);
        assertTrue(shadowOf(n.contentIntent).isActivityIntent());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(CmpMainActivity.class.getName(), open.getComponent().getClassName());
        // Opening the notification's saved intent must make the launcher finish and pass
        // topic_action on to the activity it starts.
        Activity cmp = Robolectric.buildActivity(CmpMainActivity.class, open).setup().get();
        assertTrue(cmp.isFinishing());
        assertEquals("launch", shadowOf(cmp).getNextStartedActivity().getStringExtra("topic_action"));
    }

    @Test
    public void launchHourlyNotifiesOnlyAtLaunchHour() {
        // (hour + 1) % 24 gives a different hour that wraps at midnight; for example, 23 gives 0.
        // The first message must therefore post nothing, and the second, at the current hour, must
        // notify.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        assertNull(receive("launch_hourly", pkg, (hour + 1) % 24));
        Notification n = receive("launch_hourly", pkg, hour);
        assertNotNull(n);
        assertEquals("launch_hourly", shadowOf(n.contentIntent).getSavedIntent().getStringExtra("topic_action"));
    }

    @Test
    public void otherPackageOrUnknownActionPostNothing() {
        // A message for another package, or an action other than launch and launch_hourly, must
        // leave notification 0 unposted.
        assertNull(receive("launch", "com.example.other", null));
        assertNull(receive("update", pkg, null));
    }

    @Test
    public void subscribesHourlyAndUnsubscribesLaunchOnFirstTenLaunches() {
        // On a fresh install, the first launch logs a subscribe to launch_hourly and an
        // unsubscribe from launch, and stores an unsubscribe count of 1.
        assertEquals(List.of("subscribe launch_hourly", "unsubscribe launch"), launchTopics());
        assertEquals(1, app.getSharedPreferences("AppData", 0).getInt("UnsubscribeCount", 0));
        // Seeding the counter at 9 makes the next launch the tenth unsubscribe. After it the count
        // is 10, and later launches only subscribe.
        app.getSharedPreferences("AppData", 0).edit().putInt("UnsubscribeCount", 9).commit();
        assertEquals(List.of("subscribe launch_hourly", "unsubscribe launch"), launchTopics());
        assertEquals(List.of("subscribe launch_hourly"), launchTopics());
        assertEquals(10, app.getSharedPreferences("AppData", 0).getInt("UnsubscribeCount", 0));
    }

    private List<String> launchTopics() {
        // The log is cleared first so only this launch's FirebaseMessaging messages are returned,
        // in the order they were written.
        ShadowLog.clear();
        launch(new Intent(app, CmpMainActivity.class));
        return ShadowLog.getLogsForTag("FirebaseMessaging").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void appOpenAdFromTenthLaunchShowsOnForeground() {
        // With launchCount seeded at 8, one onCreate raises it to 9 and registers no ad manager.
        // The second onCreate is the tenth launch and registers an AppOpenManager as an activity
        // lifecycle callback.
        app.getSharedPreferences("AppData", 0).edit().putInt("launchCount", 8).commit();
        app.onCreate();
        assertEquals(9, app.launchCount);
        assertNull(manager());
        app.onCreate();
        AppOpenManager m = manager();
        assertNotNull(m);
        // Idling lets the first app-open ad finish loading before any activity is shown.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        AppOpenAd first = m.appOpenAd;
        assertNotNull(first);
        launch(new Intent(app, CmpMainActivity.class));
        looper.idle();
        // Stopping and then restarting the process lifecycle imitates a return from the
        // background, which is when the manager is expected to show its loaded ad.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // Tasks are run one at a time, at most 20, so the test can see isShowingAd while the ad is
        // up, before later tasks dismiss it.
        for (int i = 0; i < 20 && !m.isShowingAd; i++) looper.runOneTask();
        assertTrue(m.isShowingAd);
        // Draining the remaining tasks must end the ad and leave a newly loaded one, distinct from
        // the first, ready for the next foreground.
        looper.idle();
        assertFalse(m.isShowingAd);
        assertNotNull(m.appOpenAd);
        assertNotSame(first, m.appOpenAd);
    }

    /**
     * Finds the manager by reading the Application's private list of registered activity lifecycle
     * callbacks through reflection. Returns null when none is registered.
     */
    private AppOpenManager manager() {
        List<Application.ActivityLifecycleCallbacks> callbacks =
                ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        for (Object c : callbacks) if (c instanceof AppOpenManager) return (AppOpenManager) c;
        return null;
    }
}
