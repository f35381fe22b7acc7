/*
 * Drives the main screen's options menu and back key under Robolectric and checks the intents,
 * dialogs and views they produce. Every test starts from the state the @Before method builds: the
 * consent launcher activity is set up first, MainActivity is built from whatever intent it
 * started, and then the main looper is drained. Started activities are read from the application's
 * shadow queue, one per getNextStartedActivity call. That is why opened() must be called once per
 * expected launch, in the order the launches happen.
 */
package com.renmebex.developerconsole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.common.privacypolicy.PrivacyPolicyActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.QuitAdDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuActionsTest {
    /**
     * The web store address is built from the test application's package name; the rate fallback
     * and the share text are both compared against it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final String web = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
    private MainActivity main;

    @Before
    public void startMain() {
        // The process lifecycle provider is registered before any activity is built, so
        // ProcessLifecycleOwner is set up. The launcher activity then gets the real launch intent,
        // which makes it forward to MainActivity as on a device.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Robolectric.buildActivity(com.common.ad.cmp.CmpMainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // MainActivity is built from the intent the launcher started, so any extras the launcher
        // passes on reach it as in a real launch.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Drains the tasks posted during setup so each test starts with an idle main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void privacyPolicyShowsTextUpArrowAndBannerOnlyWhenAdsAreOn() {
        // The click must launch the policy screen with ads on, the fixed app code and the privacy
        // banner unit id, and all of these are read back from the recorded intent.
        shadowOf(main).clickMenuItem(R.id.action_privacy_policy);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("ad_enabled", false));
        assertEquals(1001, intent.getIntExtra("app", 0));
        String bannerId = app.getString(R.string.admob_ad_unit_privacy_policy_banner_id);
        assertEquals(bannerId, intent.getStringExtra("banner_ad_unit_id"));
        // Building the policy screen from that same intent shows that its extras are enough for it
        // to render on its own.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The text is reached by position: the content root, its first child, then that child's
        // first child. Any change to the nesting of the policy layout breaks this lookup.
        ViewGroup root = (ViewGroup) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        TextView text = (TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        assertEquals(app.getString(R.string.privacy_policy_text), text.getText().toString());
        FrameLayout ads = policy.findViewById(R.id.ad_container);
        // The banner must be the container's first child, an AdView whose first child reads "Ad ·
        // " followed by the unit id, which ties the shown banner to the id in the intent.
        assertEquals("Ad · " + bannerId, ((TextView) ((AdView) ads.getChildAt(0)).getChildAt(0)).getText().toString());
        assertTrue(ads.isShown());
        // The Up arrow must finish the policy screen rather than start another activity.
        shadowOf(policy).clickMenuItem(android.R.id.home);
        assertTrue(policy.isFinishing());
        // Reusing the intent with ad_enabled switched to false must leave the ad container empty,
        // so the banner depends on this flag alone.
        policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent.putExtra("ad_enabled", false)).setup().get();
        assertEquals(0, ((FrameLayout) policy.findViewById(R.id.ad_container)).getChildCount());
    }

    @Test
    public void rateOpensMarketThenWebPageThenTellsNoAppCanOpenIt() {
        // By default Robolectric records a started activity without resolving it, so the first
        // click is recorded with the market address.
        shadowOf(main).clickMenuItem(R.id.action_rate_app);
        assertEquals("market://details?id=" + app.getPackageName(), opened());
        // From here on, started activities must resolve. With no handler registered, neither the
        // market address nor the web address can open, so nothing is recorded and the no-app toast
        // is shown.
        shadowOf(app).checkActivities(true);
        shadowOf(main).clickMenuItem(R.id.action_rate_app);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.common_no_app_to_open), ShadowToast.getTextOfLatestToast());
        // A handler is registered only for the web address, so the market intent still fails and
        // the third click must fall through to the web page.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        shadowOf(main).clickMenuItem(R.id.action_rate_app);
        assertEquals(web, opened());
    }

    @Test
    public void shareSendsTitleAndPlayLinkThroughChooser() {
        // The share item must wrap a SEND intent in a chooser titled with the share string. The
        // shared text is the share title, a blank line, then the web store address.
        shadowOf(main).clickMenuItem(R.id.action_share_app);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.getString(R.string.common_share), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(app.getString(R.string.common_share_app_title) + "\n\n" + web, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backShowsQuitDialogWithAdReviewAndQuit() {
        // Back does not finish at once; it shows the quit dialog. The looper is drained so the
        // dialog and its native ad headline are laid out.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof QuitAdDialog && dialog.isShowing());
        TextView headline = dialog.findViewById(R.id.ad_headline);
        assertTrue(headline.isShown());
        assertEquals("Ad · " + app.getString(R.string.admob_ad_unit_new_quit_native_id), headline.getText().toString());
        Button review = dialog.findViewById(R.id.btn_review);
        assertEquals(app.getString(R.string.ad_dialog_review), review.getText().toString());
        // Review must open the market page while the activity stays alive. Only quit dismisses the
        // dialog and finishes the main activity.
        review.performClick();
        assertEquals("market://details?id=" + app.getPackageName(), opened());
        assertFalse(main.isFinishing());
        Button quit = dialog.findViewById(R.id.btn_quit);
        assertEquals(app.getString(R.string.ad_dialog_quit), quit.getText().toString());
        quit.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    /**
     * Takes the next recorded launch, requires it to be a VIEW intent and returns its data. Each
     * call therefore consumes exactly one started activity.
     */
    private String opened() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }
}
