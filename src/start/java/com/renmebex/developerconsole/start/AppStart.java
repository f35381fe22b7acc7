/*
 * Runs the real app headlessly. main runs the single JUnit method, which follows the launch intent
 * through every activity each screen starts, settles the main looper and reports the final screen.
 * The fixed qualifiers give a 360 by 640 dp screen at hdpi, which is 1.5 pixels per dp, so the
 * saved image is about 540 by 960 pixels.
 */
package com.renmebex.developerconsole.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.renmebex.developerconsole.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start, not a test: Robolectric stands in for the device and does only Android's part.
 * It sets up the lifecycle provider that the manifest names, launches the manifest's launcher activity, starts
 * the activity that it opens, lets the main looper run, saves the screen to
 * target/start-screen.png and prints the title and the rows that the list shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class AppStart {

    public static void main(String[] args) {
        // Going through JUnitCore lets the Robolectric runner build its sandbox. The exit code is
        // 0 only when the method passed.
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = start(launch);
        Intent next;
        // Each started activity may start another, as the launcher hands over to MainActivity. The
        // loop ends on the last one, which is the screen reported.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = start(next);
        }
        // Runs queued main-thread work, such as ad callbacks and list layout, so that the rows
        // below exist.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Title: " + activity.getTitle());
        RecyclerView list = activity.findViewById(R.id.dev_site_list_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.dev_site_list_item_name_txt);
            TextView headline = row.findViewById(R.id.ad_headline);
            // Each row is a site entry with a name, a native ad with a headline, or neither,
            // printed as "(empty)". Only rows laid out as children appear, not the whole adapter.
            System.out.println(name != null ? name.getText() : headline != null ? headline.getText() : "(empty)");
        }

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws. Quality 100 has no
        // effect on lossless PNG.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file.getAbsolutePath());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Launch intents carry an explicit component, so the class name resolves the activity, and
        // setup() drives it to a resumed, visible state.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
