/*
 * Shows a searchable list of developer-related websites with native ad placeholders mixed in, and
 * opens the chosen site in a browser. The constructor builds the full list, inserts the
 * placeholders and starts a chain of native ad loads that loadAdAt walks twelve positions at a
 * time. onBindViewHolder shows a placeholder only after its position has been flagged as loaded.
 * The filter replaces the shown list with a subset of the full list. Lifecycle callbacks start
 * four interstitial loads on create and destroy the native ad views on destroy.
 */
package com.renmebex.developerconsole.devsite;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.renmebex.developerconsole.R;
import com.renmebex.findmoreapps.apps.AdmobListBaseAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbls;
import com.google.android.gms.internal.ads.zzcgp;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AdPaidEventListener;
import app.devsite.ads.DevSiteClickListener;
import app.devsite.ads.DevSiteEntry;
import app.gating.AdGate;

import com.common.util.CommonUtils;

import e.d.b.b.a.c0.a.q3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds on the ad list base adapter and uses its context, inflater, activity and item list. It
 * keeps two lists: the full one, and the one currently shown, which getItemCount and
 * getItemViewType read.
 */
public class DevSiteAdapter extends AdmobListBaseAdapter implements Filterable {
    /**
     * View type that getItemViewType returns for site rows; ad rows use 0, and onCreateViewHolder
     * treats every other value as an ad row.
     */
    public static final int TYPE_ITEM = 1;
    /**
     * Rows currently shown. This hides the base class's items field, and publishResults swaps in a
     * new list object here, so never keep a reference to it.
     */
    public List<Object> items = new ArrayList<>();
    /**
     * Full list of sites and placeholders. Field initializers run after the super constructor, so
     * this is the base class's own items list, and what the constructor adds here is visible to
     * the base class. Every filter run starts from this list.
     */
    public final List<Object> allItems = super.items;
    /**
     * Same object as the base class's visibilityFlags. It maps a row position to whether a native
     * ad was loaded into the placeholder there; positions that were never written read as false.
     */
    public final SparseBooleanArray loadedAds = visibilityFlags;
    /**
     * Filled by loadTransitionAd1 once its load succeeds; stays null before that and is set back
     * to null when a load fails, so readers must check for null. The next three fields follow the
     * same rule with their own loaders.
     */
    public InterstitialAd transitionAd1;
    public InterstitialAd transitionAd2;
    public InterstitialAd transitionAd3;
    public InterstitialAd transitionAd4;

    /**
     * Holds the views of one site row: the whole row, which receives the click listener, plus its
     * icon and name views.
     */
    public static class SiteViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public View itemLayout;

        public SiteViewHolder(View root) {
            super(root);
            itemLayout = root;
            iconView = root.findViewById(R.id.dev_site_list_item_icon_img);
            nameView = root.findViewById(R.id.dev_site_list_item_name_txt);
        }
    }

    /**
     * Builds the full list, inserts the ad placeholders, copies the result into the shown list and
     * starts loading the first native ad.
     */
    public DevSiteAdapter(Context c) {
        super(c);
        // Clearing first means the shared list holds only what this constructor adds below.
        allItems.clear();

        ArrayList<DevSiteEntry> tempItems = new ArrayList<>();

        // These two entries depend on CommonUtils.isGooglePlay; the sort below places them among
        // the rest, so the order in which entries are added does not matter.
        if (CommonUtils.isGooglePlay(1)) {
            tempItems.add(new DevSiteEntry(R.drawable.ic_site_play_store, "Google Play", "https://play.google.com"));
            tempItems.add(new DevSiteEntry(R.drawable.ic_site_uptodown, "Uptodown", "https://www.uptodown.com"));
        }

        // Each entry holds an icon resource, a display name and a URL; the filter matches queries
        // against both the name and the URL.
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_amazon_developer_console, "Amazon Developer Console", "https://developer.amazon.com/dashboard"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_android, "Android", "https://www.android.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_android_developers, "Android Developers", "https://developer.android.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_apkmirror, "APKMirror", "https://www.apkmirror.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_apkpure, "APKPure", "https://apkpure.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_apkpure, "APKPure Developer Console", "https://developer.apkpure.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_app_store_connect, "Apple App Store Connect", "https://appstoreconnect.apple.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_app_store_connect, "Apple App Store Review Guidelines", "https://developer.apple.com/app-store/review/guidelines"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_apple_developer, "Apple Developer", "https://developer.apple.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_aptoide, "Aptoide", "https://www.aptoide.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_aws, "AWS Management Console", "https://console.aws.amazon.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_blogger, "Blogger", "https://www.blogger.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_dart, "Dart", "https://dart.dev"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_facebook, "Facebook Business Manager", "https://business.facebook.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_facebook, "Facebook for Developers", "https://developers.facebook.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_fdroid, "F-Droid", "https://f-droid.org"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_flutter, "Flutter", "https://flutter.dev"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_github, "GitHub", "https://github.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_gmail, "Gmail", "https://www.gmail.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_google, "Google", "https://www.google.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_google_drive, "Google Drive", "https://drive.google.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_google_play_store, "Google Play Console", "https://play.google.com/console"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_play_store, "Google Play Developer Policy Center", "https://play.google.com/about/developer-content-policy"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_firebase_console, "Google Firebase Console", "https://console.firebase.google.com/"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_google_adsense, "Google AdSense", "https://www.google.com/adsense"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_google_admob, "Google AdMob", "https://apps.admob.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_google_ads, "Google Ads", "https://ads.google.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_google_analytics, "Google Analytics", "https://analytics.google.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_google_cloud_platform_console, "Google Cloud Platform Console", "https://console.cloud.google.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_google_developers, "Google Developers", "https://developers.google.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_galaxy_store, "Samsung Galaxy Store Seller Portal", "https://seller.samsungapps.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_huawei_appgallery, "Huawei AppGallery Connect", "https://developer.huawei.com/consumer/en/agconnect"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_lg_developer, "LG Developer", "https://developer.lge.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_ms_developer, "Microsoft Developer", "https://developer.microsoft.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_mi_developer, "Mi Developer", "https://global.developer.mi.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_notion, "Notion", "https://www.notion.so"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_npmjs, "npmjs", "https://www.npmjs.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_paypal_developer, "PayPal Developer", "https://developer.paypal.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_pub_dev, "pub.dev", "https://pub.dev"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_epic_games_store, "EPIC Games Store", "https://www.epicgames.com/store"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_samsung_developers, "Samsung Developers", "https://developer.samsung.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_sourceforge, "SourceForge", "https://sourceforge.net"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_stackoverflow, "Stackoverflow", "https://stackoverflow.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_startapp, "StartApp", "https://www.startapp.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_unity_dashboard, "Unity Dashboard", "https://dashboard.unity3d.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_uptodown, "Uptodown Developers", "https://developers.uptodown.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_wordpress, "WordPress", "https://www.wordpress.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_youtube, "YouTube", "https://www.youtube.com"));
        tempItems.add(new DevSiteEntry(R.drawable.ic_site_youtube_studio, "YouTube Studio", "https://studio.youtube.com"));

        // Sorted by DevSiteEntry's natural order before any placeholder is inserted, so the
        // placeholders keep fixed positions rather than being sorted among the sites.
        Collections.sort(tempItems);
        allItems.addAll(tempItems); // bổ sung các mục

        AdGate.isAllowed();
        //Add up to 4 native ad placeholders, one every 12th position
        int admobIndex = 0;
        // Each insert at i shifts later entries down by one, so placeholders land at positions 0,
        // 12, 24 and 36, with eleven sites between each pair. At least 49 sites are always added
        // above, so the size check never ends the loop before all four are in. loadAdAt steps
        // through the placeholders with the same spacing of 12.
        for (int i = 0; i < allItems.size() && admobIndex < 4; ++admobIndex, i += 12) {
            // Inflated without a parent; onBindViewHolder later moves the view itself into a row
            // container.
            NativeAdView tempAd = (NativeAdView) inflater.inflate(R.layout.dev_site_list_native_ad_item, null);
            allItems.add(i, tempAd);
        }
        // The shown list starts as a copy of the full list, so both lists point at the same
        // placeholder view objects.
        items.addAll(allItems);

        // Position 0 always holds the first placeholder, so this call starts the load chain with
        // adNumber 0.
        loadAdAt(0, 0);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // viewType comes from getItemViewType: 1 gives a site row, and anything else gives an
        // empty ad container that is filled at bind time.
        if (viewType == TYPE_ITEM) {

            View v = inflater.inflate(R.layout.dev_site_list_item, parent, false);
            vh = new SiteViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.dev_site_list_native_ad_item, parent, false);
            vh = new AdmobListBaseAdapter.AdViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For an ad row, the placeholder view itself is moved into the recycled container, because
        // a view can belong to only one parent at a time.
        if (items.get(position) instanceof NativeAdView) { // nếu item là quảng cáo
            NativeAdView nativeAd = (NativeAdView) allItems.get(position);
            synchronized (this) {
                // Hidden until loadAdAt has recorded a successful load for this position, so
                // an empty placeholder takes no space.
                nativeAd.setVisibility(loadedAds.get(position) ? View.VISIBLE : View.GONE);
            }
            ViewGroup adContainer = (ViewGroup) ((AdmobListBaseAdapter.AdViewHolder) holder).itemView; // lấy vùng chứa quảng cáo
            // A recycled container may still hold the placeholder it showed before; clearing it
            // keeps exactly one ad in each row.
            if (adContainer.getChildCount() > 0) {
                adContainer.removeAllViews();
            }
            // addView throws if the view still has a parent, so the placeholder is first detached
            // from whichever container held it last.
            if (nativeAd.getParent() != null) { // nếu quảng cáo có bao quanh
                ViewGroup parent = (ViewGroup) nativeAd.getParent();
                parent.removeView(nativeAd); // xóa bỏ quảng cáo
            }
            adContainer.addView(nativeAd); // thêm quảng cáo vào vùng chứa
        } else {
            // Any row that is not a placeholder is a DevSiteEntry, because the constructor and the
            // filter add only these two kinds.
            DevSiteEntry siteEntry = (DevSiteEntry) items.get(position);
            SiteViewHolder siteViewHolder = (SiteViewHolder) holder;
            int iconRes = siteEntry.iconResId;
            String siteName = siteEntry.name;
            String url = siteEntry.url;

            siteViewHolder.iconView.setImageResource(iconRes);
            siteViewHolder.nameView.setText(siteName);
            // The listener is given the adapter, the URL and the row position; a new one replaces
            // the old one each time the row is bound.
            siteViewHolder.itemLayout.setOnClickListener(new DevSiteClickListener(this, url, position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for placeholders and 1, the value of TYPE_ITEM, for sites; onCreateViewHolder
        // maps these values back to layouts.
        return (items.get(position) instanceof NativeAdView) ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Loads a native ad into the placeholder at itemIndex, then chains to the next placeholder
    @Override
    public void loadAdAt(final int itemIndex, final int adNumber) {
        // Ends the chain once the index is past the last shown row. A filtered list can be shorter
        // than 37 rows, and then a later step of 12 runs off its end.
        if (itemIndex >= items.size()) {  // nếu hết hàng thì thoát
            return;
        }
        Object item = items.get(itemIndex);

        // Also stops at any row that is not a placeholder. With the unfiltered 53 rows, the step
        // after position 36 reaches position 48, which holds a site, so the chain ends there after
        // four ads.
        if (! (item instanceof NativeAdView)) {
            return;
        }
        final NativeAdView adView = (NativeAdView) item;
        // Marks the slot as not loaded and hides it until a load succeeds, so onBindViewHolder
        // keeps the row collapsed in the meantime.
        synchronized (this) {
            loadedAds.put(itemIndex, false);
            adView.setVisibility(View.GONE);
        }
        final int nextAdNumber = adNumber + 1;
        // Placeholders alternate between two ad unit ids: adNumber 0 and 2 use the even id, and 1
        // and 3 use the odd id.
        final boolean even = (adNumber % 2 == 0);
        final int itemContainingSlotNumIncrement = 12;
        final int adId;
        if (even) {
            adId = R.string.admob_ad_unit_item_even_native_id;
        }
        else {
            adId = R.string.admob_ad_unit_item_odd_native_id;
        }
        String adUnitId = context.getString(adId);
        // The native ad listener, the options and the failure listener below are all attached to
        // this builder before build is called.
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Each paid event of this ad is reported through AdPaidEventListener, together
                // with the ad unit id it came from.
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                nativeAd.setOnPaidEventListener(new AdPaidEventListener(firebaseAnalytics, adUnitId));

                //Load the next ad in the list
                int nextAdIndex = itemIndex + itemContainingSlotNumIncrement;
                // The next placeholder is requested before the activity check, so the chain moves
                // on even when this ad is thrown away. Only a successful load continues the chain,
                // because the failure listener does not call loadAdAt.
                loadAdAt(nextAdIndex, nextAdNumber);

                // Show the ad.
                if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
                    nativeAd.destroy();
                    return;
                }

                // The asset views are registered on the NativeAdView before setNativeAd, so the
                // SDK knows which child views show which parts of the ad.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));

                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                // A missing body keeps its space as INVISIBLE, while a missing icon below
                // collapses as GONE.
                if (nativeAd.getBody() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                }

                if (nativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                // assign native ad object to the native view
                adView.setNativeAd(nativeAd);

                // Records the success under this row index, which onBindViewHolder reads to decide
                // whether the row is shown.
                synchronized (this) {
                    loadedAds.put(itemIndex, true);
                    adView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Video in these native ads starts muted.
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();
        try {
            // Passes the ad options, which wrap the muted video options, to the builder through
            // zzo. A RemoteException here is caught and handed to zzcgp.zzk, and the load still
            // goes ahead.
            builder.b.zzo(new zzbls(4, false, -1, false, 1,
                    new q3(videoOptions), true, 0));
        } catch (RemoteException e) {
            zzcgp.zzk(
                    "Failed to specify native ad options", e);
        }

        // On failure the placeholder only stays hidden and its flag stays false, and no
        // placeholder after it gets a load request.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                adView.setVisibility(View.GONE);
            }
        };

        builder.withAdListener(adListener);

        // create object for ad loader
        AdLoader adLoader = builder.build();

        // The request settings come from CommonUtils.newAdRequest, which the interstitial loads
        // below use as well.
        AdRequest adRequest = CommonUtils.newAdRequest();

        // Returns at once; the listeners above run later, when the request completes.
        adLoader.loadAd(adRequest);
    }

    /**
     * Runs on ON_DESTROY through DevSiteAdapter_LifecycleAdapter. It destroys every placeholder in
     * the full list, including rows a filter has hidden, and leaves the interstitial ads
     * untouched.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Log.d("DevSiteAdapter", "onDestroy");
        for (Object item : allItems) {
            if (item instanceof NativeAdView) {
                NativeAdView adView = (NativeAdView) item;
                adView.destroy();
            }
        }
    }

    /**
     * Opens siteUrl with a plain ACTION_VIEW intent that carries the extras a Custom Tabs launch
     * uses. If no installed app can handle the URL, startActivity throws
     * ActivityNotFoundException.
     */
    public void openUrl(String siteUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Putting the session key into the extras, even with a null binder, is what marks the
        // intent as a Custom Tabs request for browsers that support it.
        if (!intent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
            Bundle b = new Bundle();
            b.putBinder(CustomTabsIntent.EXTRA_SESSION, null);
            intent.putExtras(b);
        }

        intent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true); //Enable Instant Apps
        intent.putExtras(new Bundle());
        // The default share state leaves it to the browser whether to offer a share action.
        intent.putExtra(CustomTabsIntent.EXTRA_SHARE_STATE, CustomTabsIntent.SHARE_STATE_DEFAULT);

        context.startActivity(intent.setData(Uri.parse(siteUrl)));
    }

    @Override
    public Filter getFilter() {
        // Each query is matched against the full list rather than the shown one, so narrowing and
        // widening a query both work from scratch.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString().toLowerCase();
                // Runs on a worker thread, so the result is built in a new list and the shown list
                // changes only when publishResults takes it on the main thread.
                ArrayList<Object> items = new ArrayList<>();

                // An empty query restores every row, placeholders included, in their original
                // positions.
                if (charString.isEmpty()) {
                    items.clear();
                    items.addAll(allItems);
                } else {
                    ArrayList<Object> filteredList = new ArrayList<>();

                    // Only site entries are tested, so placeholders drop out of every non-empty
                    // result. For example, the query "dev" keeps a site whose name contains
                    // "Developers" or whose URL ends in ".dev".
                    for (Object i : allItems) {
                        if (i instanceof DevSiteEntry) {
                            DevSiteEntry site = (DevSiteEntry) i;
                            // Both the query and the fields are lowercased, so matching ignores
                            // case, and a hit in either the name or the URL keeps the entry.
                            if (site.name.toLowerCase().contains(charString)
                                    || site.url.toLowerCase().contains(charString)
                                    ) {

                                filteredList.add(site);
                            }
                        }
                    }

                    items.clear();
                    items.addAll(filteredList);
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = items;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread: the shown list becomes the new result list and every
                // row is rebound.
                items = (ArrayList<Object>) filterResults.values;

                notifyDataSetChanged();
            }
        };
    }

    /**
     * Runs on ON_CREATE through DevSiteAdapter_LifecycleAdapter. It starts all four interstitial
     * loads at once, and each one fills its own field independently of the others.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Create the InterstitialAd and set it up.
        AdGate.isAllowed();

        loadTransitionAd1();
        loadTransitionAd2();
        loadTransitionAd3();
        loadTransitionAd4();
    }

    /**
     * Loads the first interstitial asynchronously. On success it attaches paid-event reporting and
     * stores the ad in transitionAd1; on failure it logs the error message and sets the field to
     * null.
     */
    public final void loadTransitionAd1() { // tải quảng cáo chuyển tiếp 1
        String adUnitId = context.getString(R.string.admob_ad_unit_transition_1_full_id);
        InterstitialAd.load(context, adUnitId, CommonUtils.newAdRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                        String adUnitId = context.getString(R.string.admob_ad_unit_transition_1_full_id);
                        ad.setOnPaidEventListener(new AdPaidEventListener(firebaseAnalytics, adUnitId));

                        transitionAd1 = ad;
                        Log.i("DevSiteAdapter", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("DevSiteAdapter", loadAdError.getMessage());
                        transitionAd1 = null;
                    }
                });

    }

    /**
     * Works like loadTransitionAd1, but uses the second transition ad unit id and writes to
     * transitionAd2.
     */
    public final void loadTransitionAd2() { // tải quảng cáo chuyển tiếp 2
        String adUnitId = context.getString(R.string.admob_ad_unit_transition_2_full_id);
        InterstitialAd.load(context, adUnitId, CommonUtils.newAdRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                        String adUnitId = context.getString(R.string.admob_ad_unit_transition_2_full_id);
                        ad.setOnPaidEventListener(new AdPaidEventListener(firebaseAnalytics, adUnitId));

                        transitionAd2 = ad;
                        Log.i("DevSiteAdapter", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("DevSiteAdapter", loadAdError.getMessage());
                        transitionAd2 = null;
                    }
                });

    }

    /**
     * Works like loadTransitionAd1, but uses the third transition ad unit id and writes to
     * transitionAd3.
     */
    public final void loadTransitionAd3() { // tải quảng cáo chuyển tiếp 3
        String adUnitId = context.getString(R.string.admob_ad_unit_transition_3_full_id);
        InterstitialAd.load(context, adUnitId, CommonUtils.newAdRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                        String adUnitId = context.getString(R.string.admob_ad_unit_transition_3_full_id);
                        ad.setOnPaidEventListener(new AdPaidEventListener(firebaseAnalytics, adUnitId));

                        transitionAd3 = ad;
                        Log.i("DevSiteAdapter", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("DevSiteAdapter", loadAdError.getMessage());
                        transitionAd3 = null;
                    }
                });

    }

    /**
     * Works like loadTransitionAd1, but uses the fourth transition ad unit id and writes to
     * transitionAd4.
     */
    public final void loadTransitionAd4() { // tải quảng cáo chuyển tiếp 4
        String adUnitId = context.getString(R.string.admob_ad_unit_transition_4_full_id);
        InterstitialAd.load(context, adUnitId, CommonUtils.newAdRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                        String adUnitId = context.getString(R.string.admob_ad_unit_transition_4_full_id);
                        ad.setOnPaidEventListener(new AdPaidEventListener(firebaseAnalytics, adUnitId));

                        transitionAd4 = ad;
                        Log.i("DevSiteAdapter", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("DevSiteAdapter", loadAdError.getMessage());
                        transitionAd4 = null;
                    }
                });

    }
}
