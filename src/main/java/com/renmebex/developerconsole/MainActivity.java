/*
 * Runs the main screen: a vertical list of developer sites fed by DevSiteAdapter, a toolbar with a
 * search view, and a bottom banner ad. onCreate builds the views, so it has to run before
 * onCreateOptionsMenu ties the search menu item to searchView and before onResume loads a banner
 * into adView. Back first closes an open search, then either shows a quit dialog with a native ad
 * and a review button or finishes. Menu items open the privacy policy, a more-apps screen, store
 * rating or sharing, and the site request screen.
 */
package com.renmebex.developerconsole;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmebex.developerconsole.devsite.DevSiteAdapter;
import com.renmebex.developerconsole.ui.main.RequestSiteActivity;
import com.renmebex.findmoreapps.TabbedMoreAppActivity;
import com.common.privacypolicy.PrivacyPolicyActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.messaging.FirebaseMessaging;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import com.common.util.CommonUtils;

import app.consent.TaskCompleteNoOpListener;
import app.gating.AdGate;
import app.search.MainSearchCloseListener;
import app.search.MainSearchQueryListener;

import app.ui.dialog.QuitAdDialog;
import app.ui.dialog.QuitDialogBuilder;
import app.ui.dialog.ReviewButtonListener;
import app.shared.ads.screen.AdActivity;
import app.shared.ads.screen.BannerAdListener;

import java.util.ArrayList;

public class MainActivity extends AdActivity
{
	public RecyclerView recyclerView;
	public DevSiteAdapter devSiteAdapter;
	public Toolbar toolbar;
	public MaterialSearchView searchView;
	public LinearLayoutManager layoutManager;

	@Override
	public void onBackPressed()
	{
		// Back only collapses an open search here, so it takes a second press to reach the quit
		// path.
		if(searchView.isSearchOpen())
			searchView.closeSearch();
		else
		{
			AdGate.isAllowed();
			// When shouldShow allows it, the activity stays open behind the dialog instead of
			// finishing, and the dialog's buttons take over from there.
			if(QuitAdDialog.shouldShow(true))
			{
				String adUnitId = getString(R.string.admob_ad_unit_new_quit_native_id);
				QuitDialogBuilder dialog = new QuitDialogBuilder(this, adUnitId);
				// The review listener gets the same id string that the OneStore links in
				// onOptionsItemSelected use.
				dialog.reviewListener = new ReviewButtonListener(false, this, 1, "0000748423", this);
				dialog.reviewButtonText = getString(R.string.ad_dialog_review);
				dialog.quitButtonText = getString(R.string.ad_dialog_quit);
				dialog.adRequest = CommonUtils.newAdRequest();
				new QuitAdDialog(dialog, R.style.AdmobDialog)
						.show();
			}
			else
				finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		devSiteAdapter = new DevSiteAdapter(this);

		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		searchView = findViewById(R.id.search_view);
		searchView.setVoiceSearch(false);
		searchView.setEllipsize(true);
		searchView.setOnQueryTextListener(new MainSearchQueryListener(this));
		searchView.setOnSearchViewListener(new MainSearchCloseListener(this));

		recyclerView = findViewById(R.id.dev_site_list_recycler_view);
		DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
		divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
		recyclerView.addItemDecoration(divider);
		// Tells RecyclerView that the list's own size does not change with adapter contents, so it
		// can skip re-measuring when items change.
		recyclerView.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(devSiteAdapter);

		String adUnitId = getString(R.string.admob_ad_unit_new_bottom_banner_id);
		// The banner is set up here because onResume, which runs after onCreate, loads an ad into
		// adView.
		setUpBanner(adUnitId, R.id.ad_container);

		AdGate.isAllowed();
		// The topic subscription is repeated on every creation, and the completion listener gets
		// the topic name and this activity.
		FirebaseMessaging.getInstance()
				.subscribeToTopic("launch_hourly")
				.addOnCompleteListener(new TaskCompleteNoOpListener("launch_hourly",this));

		// delete old fcm subscription
		SharedPreferences sp = getSharedPreferences("AppData", MODE_PRIVATE);
		// This counter caps the cleanup. For stored counts 0 through 9, the old topic is
		// unsubscribed and count + 1 is saved, so after ten creations the stored value is 10 and
		// this branch no longer runs.
		int previousUnsubscribeCount = sp.getInt("UnsubscribeCount", 0);
		if(previousUnsubscribeCount < 10)
		{
			FirebaseMessaging.getInstance()
					.unsubscribeFromTopic("launch");
			SharedPreferences.Editor e = sp.edit();
			e.putInt("UnsubscribeCount", previousUnsubscribeCount + 1);
			// commit writes synchronously, so the new count is stored before onCreate goes on.
			e.commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		Intent intent;
		String adUnitId;
		ArrayList<String> nativeAdUnitIdList = null;

		switch(item.getItemId())
		{
			case R.id.action_privacy_policy:
				intent = new Intent(this, PrivacyPolicyActivity.class);
				AdGate.isAllowed();
				intent.putExtra("ad_enabled", true);
				intent.putExtra("banner_ad_unit_id", getString(R.string.admob_ad_unit_privacy_policy_banner_id));
				intent.putExtra("app", 1001);
				startActivity(intent);
				break;
			case R.id.action_more_apps:
				adUnitId = getString(R.string.admob_ad_unit_more_apps_menu_banner_id);
				intent = new Intent(this, TabbedMoreAppActivity.class);
				intent.putExtra("platform", 1);
				AdGate.isAllowed();
				intent.putExtra("ad_enabled", true);
				intent.putExtra("ad_unit_id", adUnitId);
				// Six native ids go in pairs: general, dev and game, each added twice.
				nativeAdUnitIdList = new ArrayList<>();
				nativeAdUnitIdList.add(getString(R.string.admob_ad_unit_more_apps_general_native_id));
				nativeAdUnitIdList.add(getString(R.string.admob_ad_unit_more_apps_general_native_id));
				nativeAdUnitIdList.add(getString(R.string.admob_ad_unit_more_apps_dev_native_id));
				nativeAdUnitIdList.add(getString(R.string.admob_ad_unit_more_apps_dev_native_id));
				nativeAdUnitIdList.add(getString(R.string.admob_ad_unit_more_apps_game_native_id));
				nativeAdUnitIdList.add(getString(R.string.admob_ad_unit_more_apps_game_native_id));
				intent.putStringArrayListExtra("native_ad_unit_id_list",nativeAdUnitIdList);
				startActivity(intent);
				break;
			case R.id.action_rate_app:
				// Only one store branch runs. Each tries the app link first, then the web page. If
				// nothing can open either, CommonUtils.showNoAppToOpen(this) is called.
				if(CommonUtils.isGooglePlay(1))
				{
					String packageName = this.getPackageName();
					try
					{
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
					}
					catch(Exception e)
					{
						try
						{
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
						}
						catch(ActivityNotFoundException anfe)
						{
							CommonUtils.showNoAppToOpen(this);
						}
					}
				}
				else if(CommonUtils.isOneStore(1))
				{
					try
					{
						// OneStore tries the view_type link, then the plain product link, then the
						// web page. The first two attempts catch any Exception, but the last one
						// only catches ActivityNotFoundException.
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("onestore://common/product/0000748423?view_type=" + 1)));
					}
					catch(Exception e)
					{
						try
						{
							startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("onestore://common/product/0000748423")));
						}
						catch(Exception e2)
						{
							try
							{
								startActivity(new Intent(Intent.ACTION_VIEW,
										Uri.parse("https://m.onestore.co.kr/mobilepoc/apps/appsDetail" +
												".omp?prodId=" + "0000748423")));
							}
							catch(ActivityNotFoundException ne)
							{
								CommonUtils.showNoAppToOpen(this);
							}
						}
					}
				}
				else if(CommonUtils.isGalaxyStore(1))
				{
					String packageName = this.getPackageName();
					try
					{
						// The Galaxy Store goes to the rating page for this package, with the web
						// rating page as the fallback.
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("samsungapps://AppRating/" + packageName)));
					}
					catch(Exception e)
					{
						try
						{
							startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("https://apps.samsung.com/appquery/AppRating.as?appId=" + packageName)));
						}
						catch(ActivityNotFoundException anfe)
						{
							CommonUtils.showNoAppToOpen(this);
						}
					}
				}
				break;
			case R.id.action_share_app:
				String packageName = getPackageName();

				// Sharing only happens on the Google Play branch, and on other stores this item
				// does nothing but still returns true.
				if(CommonUtils.isGooglePlay(1))
				{
					String appName = getString(R.string.common_share_app_title);
					String link = "https://play.google.com/store/apps/details?id="+packageName;
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					// The shared text is the title string, a blank line, and then the store
					// details link for this package.
					shareIntent.putExtra(Intent.EXTRA_TEXT, appName + "\n\n" + link);
					startActivity(Intent.createChooser(shareIntent, getString(R.string.common_share)));
				}
				break;
			case R.id.action_add:
				startActivity(new Intent(this, RequestSiteActivity.class));
				break;
			default:
				// Any other id goes to the superclass, whose result is returned instead of true.
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		AdGate.isAllowed();
		// A fresh request and listener are set on each resume, so the banner reloads every time
		// the screen comes back to the foreground.
		AdRequest adRequest = CommonUtils.newAdRequest();
		adView.setAdListener(new BannerAdListener(this));
		adView.loadAd(adRequest);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		menuInflater.inflate(R.menu.menu_main, menu);

		MenuItem item = menu.findItem(R.id.action_search);
		// searchView has to exist already from onCreate, and setMenuItem ties the toolbar search
		// item to opening it.
		searchView.setMenuItem(item);

		return true;
	}

	/**
	 * Both static accessors return the same inherited adContainer of the given activity.
	 */
	public static FrameLayout getAdContainerAlt(MainActivity activity)
	{
		return activity.adContainer;
	}

	public static FrameLayout getAdContainer(MainActivity activity)
	{
		return activity.adContainer;
	}
}
