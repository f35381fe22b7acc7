/*
 * Builds one catalogue screen. It reads the platform and banner extras from the intent, sets up a
 * banner when asked, calls the subclass hook, then fills a vertical list whose adapter loads rows
 * through CommonUtils.loadMoreApps. The order matters: the banner needs the layout set first, and
 * configure runs before the adapter exists.
 */
package app.products.catalog;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmebex.developerconsole.R;
import com.renmebex.findmoreapps.apps.MoreAppAdapter;

import com.common.util.CommonUtils;

import app.products.catalog.list.AppItem;
import app.shared.ads.screen.AdActivity;
import app.shared.ads.screen.BannerAdListener;

import java.util.List;

/**
 * One sorted list of all the developer's apps for the intent's "platform", with a banner when
 * "ad_enabled" is true and "ad_unit_id" is given. Subclasses adjust it in configure, which runs
 * before the list is built.
 */
public abstract class AppListActivity extends AdActivity {
    public int platform;
    public RecyclerView recyclerView;

    public abstract void configure(int platform);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_list);
        // Without the extra the screen shows platform 1, which CommonUtils treats as Google Play.
        platform = getIntent().getIntExtra("platform", 1);

        String adUnitId = getIntent().getStringExtra("ad_unit_id");
        if (getIntent().getBooleanExtra("ad_enabled", false) && !TextUtils.isEmpty(adUnitId)) {
            setUpBanner(adUnitId, R.id.ad_container);
            adView.setAdListener(new BannerAdListener(this));
            adView.loadAd(CommonUtils.newAdRequest());
        }

        configure(platform);

        recyclerView = findViewById(R.id.app_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads the platform field only after configure, so a subclass that assigns
        // this.platform there changes which catalogue loads. The arguments follow the order
        // PageFragment uses: native ads off and no unit ids.
        recyclerView.setAdapter(new MoreAppAdapter(this, platform, false, null, null) {
            @Override
            public List<AppItem> loadApps(int platform) {
                return CommonUtils.loadMoreApps(context, platform);
            }
        });
    }
}
