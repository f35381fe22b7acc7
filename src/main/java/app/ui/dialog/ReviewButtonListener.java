/*
 * Opens a store page by trying a list of links for the platform in order, stopping at the first
 * one an installed app accepts. As a click listener it always targets the running app's own
 * package; AppClickListener calls openStorePage directly for another app.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.common.util.CommonUtils;

/**
 * Opens the app's page in the store of the platform: the store app's link first, then the web
 * page, and CommonUtils.showNoAppToOpen when nothing can open either. The ONE store product id
 * is used on platform 2.
 */
public class ReviewButtonListener implements View.OnClickListener {
    public final boolean finishAfterOpening;
    public final Context context;
    public final int platform;
    public final String oneStoreProductId;
    public final Activity activity;

    public ReviewButtonListener(boolean finish, Context ctx, int storePlatform, String productId, Activity act) {
        finishAfterOpening = finish;
        context = ctx;
        platform = storePlatform;
        oneStoreProductId = productId;
        activity = act;
    }

    @Override
    public void onClick(View view) {
        openStorePage(context.getPackageName(), oneStoreProductId);
        // Finishing happens whether or not a link opened, since openStorePage reports nothing
        // back.
        if (finishAfterOpening) {
            activity.finish();
        }
    }

    public void openStorePage(String packageName, String productId) {
        String[] links;
        // On platform 2 only productId is used and packageName is ignored; the other stores take
        // packageName and ignore productId.
        if (CommonUtils.isGooglePlay(platform)) {
            links = new String[]{"market://details?id=" + packageName,
                    "https://play.google.com/store/apps/details?id=" + packageName};
        } else if (CommonUtils.isOneStore(platform)) {
            links = new String[]{"onestore://common/product/" + productId + "?view_type=1",
                    "onestore://common/product/" + productId,
                    "https://m.onestore.co.kr/mobilepoc/apps/appsDetail.omp?prodId=" + productId};
        } else if (CommonUtils.isGalaxyStore(platform)) {
            links = new String[]{"samsungapps://AppRating/" + packageName,
                    "https://apps.samsung.com/appquery/AppRating.as?appId=" + packageName};
        } else {
            // An unknown platform code returns without opening anything and without the toast.
            return;
        }
        for (String link : links) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                return;
            } catch (ActivityNotFoundException e) {
                // try the next link
            }
        }
        // Reached only after every link has failed.
        CommonUtils.showNoAppToOpen(activity);
    }
}
