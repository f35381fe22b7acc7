/*
 * Builds the list in its constructor. It takes the apps from the subclass's loadApps, sorts them,
 * and when native ads are on, inserts up to four hidden ad views twelve positions apart.
 * loadAdAt(0, 0) then starts a chain: each ad that loads requests the next slot twelve positions
 * later, alternating between the two ad unit ids. visibilityFlags records which slots have an ad,
 * so rebinding restores that state. View type 0 marks an ad slot and 1 an app row.
 */
package com.renmebex.findmoreapps.apps;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbls;
import com.google.android.gms.internal.ads.zzcgp;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.common.util.CommonUtils;

import com.renmebex.developerconsole.R;
import app.products.catalog.list.AppClickListener;
import app.products.catalog.list.AppItem;
import app.analytics.AdPaidEventListener;
import e.d.b.b.a.c0.a.q3;

import java.util.Collections;
import java.util.List;

public abstract class MoreAppAdapter extends AdmobListBaseAdapter {

    private static final String TAG = "MoreAppAdapter";

    public final int platform;
    public final boolean showNativeAds;
    public final String evenAdUnitId;
    public final String oddAdUnitId;

    public MoreAppAdapter(Context context, int platform, boolean showNativeAds, String firstAdUnitId, String secondAdUnitId) {

        super(context);

        this.platform = platform;
        this.showNativeAds = showNativeAds;
        this.evenAdUnitId = firstAdUnitId;
        this.oddAdUnitId = secondAdUnitId;

        //populate items...
        synchronized (this) {
            items.clear();

            // Called before any subclass constructor body has run. Collections.sort needs AppItem
            // to be Comparable and the returned list to be mutable.
            List<AppItem> apps = loadApps(this.platform);
            Collections.sort(apps);
            items.addAll(apps);

            if (this.showNativeAds) {
                // appCount counts the inserted ads too. With 30 apps, ads go in at 0, 12 and 24,
                // leaving 11 apps between them; the next index, 36, is past the size of 33, so the
                // loop stops. With 5 apps only the ad at 0 is added, and with no apps none is.
                for (int appCount = 0, adCount = 0; appCount < items.size() && adCount < 4; adCount++) {
                    //insert up to 4 ads, one every 12 positions
                    NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.more_app_list_native_ad_item, null);
                    items.add(appCount, adView);
                    appCount += 12;
                }
            }

            // Slot 0 is an ad only when ads are on and apps exist. Otherwise loadAdAt returns at
            // once.
            loadAdAt(0, 0);
        }
        // notify observers that the data set changed
        notifyDataSetChanged();
    }

    public abstract List<AppItem> loadApps(int platform);

    @Override
    public void loadAdAt(final int position, final int execCount) {

        // The chain stops here once position+12 runs past the end. Because ads sit exactly twelve
        // apart, position+12 always lands on the next ad while one exists.
        if (position >= items.size()) {
            return;
        }

        Object itemAt = items.get(position);
        if (!(itemAt instanceof NativeAdView)) {
            return;
        }

        final NativeAdView adView = (NativeAdView) itemAt;
        synchronized (this) {
            // Hidden before the request so that a rebind keeps the slot invisible until an ad
            // arrives.
            visibilityFlags.put(position, false);
            adView.setVisibility(View.GONE);
        }

        //use firstAdUnitId for exec count 0, 2, 4 ... use 2nd for execution count 1, 3, 5 ..
        final String adUnit = execCount % 2 == 0
                ? evenAdUnitId
                : oddAdUnitId;
        // execCount rises only when a load succeeds, so the ad at 24 uses the even id (execCount
        // 2) and the ad at 12 uses the odd id.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, adUnit);
        adLoaderBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {

                nativeAd.setOnPaidEventListener(new AdPaidEventListener(FirebaseAnalytics.getInstance(context), adUnit));

                // The next slot is requested before the activity check. A failed load never
                // reaches this line, so it ends the chain and no later slot is requested.
                loadAdAt(position + 12, execCount + 1);

                // only show the ad while the activity is still usable
                if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
                    // An ad that arrives after the activity has started closing or is being
                    // recreated is released instead of shown.
                    nativeAd.destroy();
                    return;
                }

                populateNativeAdView(nativeAd, adView);
                synchronized (this) {
                    visibilityFlags.put(position, true);
                    adView.setVisibility(View.VISIBLE);
                }
            }
        });

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        // native ad options carrying the video options
        try {
            // Passes native ad options that wrap the muted-start video options through the
            // builder's internal delegate. A RemoteException is logged, and the load still goes
            // ahead.
            adLoaderBuilder.b.zzo(new zzbls(4, false, -1, false, 1, new q3(videoOptions), true, 0));
        } catch (RemoteException e) {
            zzcgp.zzk("Failed to specify native ad options", e);
        }

        adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                // The flag set earlier stays false, so the slot remains hidden when it is rebound.
                adView.setVisibility(View.GONE);
            }
        });

        AdLoader adLoader = adLoaderBuilder.build();
        adLoader.loadAd(CommonUtils.newAdRequest());
    }

    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the ad asset views.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A missing body turns INVISIBLE and keeps its layout space, while a missing icon turns
        // GONE and collapses.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Called after the asset views are registered, so the ad's clicks and impressions are tied
        // to those views.
        adView.setNativeAd(nativeAd);
    }

    // binds an item to its view holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Object item = items.get(position);
        if (item instanceof NativeAdView) {
            NativeAdView adView = (NativeAdView) items.get(position);
            synchronized (this) {
                // Ad slots are shown only after their flag was set true by a successful load.
                adView.setVisibility(visibilityFlags.get(position) ? View.VISIBLE : View.GONE);
            }
            ViewGroup viewGroup = (ViewGroup) ((AdViewHolder) holder).itemView;
            // A recycled holder may still hold another slot's ad view. The ad view may also still
            // sit in an old holder, and adding a view that already has a parent throws
            // IllegalStateException.
            if (viewGroup.getChildCount() > 0) {
                viewGroup.removeAllViews();
            }
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            viewGroup.addView(adView);
        } else {
            final AppItem appItem = (AppItem) items.get(position);

            AppViewHolder appHolder = (AppViewHolder) holder;
            appHolder.icon.setImageResource(appItem.iconResId);

            appHolder.name.setText(appItem.name);

            // Each bind creates a new listener bound to this adapter and the current item.
            appHolder.itemView.setOnClickListener(new AppClickListener(this, appItem));
        }
    }

    // view type: 0 for native ads, 1 for apps
    @Override
    public int getItemViewType(int position) {
        return !(items.get(position) instanceof NativeAdView) ? 1 : 0;
    }

    // creates the view holder for the given view type
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 gets the ad layout. It only acts as a container, because the
        // NativeAdView stored in items is added to it during binding.
        if (viewType != 1) {
            View v1 = inflater.inflate(R.layout.more_app_list_native_ad_item, parent, false);
            return new AdViewHolder(v1);
        }

        View view = inflater.inflate(R.layout.more_app_list_item, parent, false);
        return new AppViewHolder(view);
    }

    /**
     * Runs on the observed lifecycle's ON_DESTROY and destroys the native ad of every ad slot.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        // Releases every ad slot's view, whether or not an ad ever loaded into it.
        for (Object adObject : items) {
            if (adObject instanceof NativeAdView) {
                NativeAdView adView = (NativeAdView) adObject;
                adView.destroy();
            }
        }
    }

    // item count
    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView name;

        /**
         * Holds the same view as the inherited itemView field and is set in the constructor.
         */
        public View itemView;

        public AppViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            icon = this.itemView.findViewById(R.id.iv_app_icon);
            name = this.itemView.findViewById(R.id.tv_app_name);
        }
    }
}
