/*
 * Extends the ad base application and, once the inherited launchCount reaches 10, creates an
 * AppOpenManager with the app-open ad unit.
 */
package com.renmebex.developerconsole;

import com.common.ad.AppOpenManager;

import app.common.ads.base.BaseAdApplication;

public class MyApplication extends BaseAdApplication
{
	@Override
	public void onCreate()
	{
		super.onCreate();

		if(launchCount >= 10)
			new AppOpenManager(this, getString(R.string.admob_ad_unit_app_open_id));
	}
}
