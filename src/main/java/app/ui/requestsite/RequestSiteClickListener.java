/*
 * Reads and trims the site name and URL from the request form. If either is empty it shows a toast
 * and stops; otherwise it posts both to the site-request endpoint asynchronously.
 * SiteRequestCallback receives the reply.
 */
package app.ui.requestsite;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.renmebex.developerconsole.R;
import com.renmebex.developerconsole.ui.main.RequestSiteActivity;

import app.network.api.DevSiteApi;

import retrofit2.Call;

public class RequestSiteClickListener implements View.OnClickListener {

    public final RequestSiteActivity activity;

    public RequestSiteClickListener(RequestSiteActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        String name = activity.nameField.getText().toString().trim();
        String url = activity.urlField.getText().toString().trim();


        // The name is checked before the URL, so with both blank only the empty-name toast shows.
        // Input of only spaces counts as empty after trimming.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(activity.getApplicationContext(), R.string.toast_empty_site_name, Toast.LENGTH_LONG).show();
            return;
        }
        else if (TextUtils.isEmpty(url)) {
            Toast.makeText(activity.getApplicationContext(), R.string.toast_empty_url, Toast.LENGTH_LONG).show();
            return;
        }

        // Builds the API proxy, validating the interface first
        // A new proxy is built on every click, and calls are dispatched through the handler.
        DevSiteApi api = DevSiteApi.retrofit.create(DevSiteApi.class);
        Call<Integer> responseCall = api.requestSite(name, url);
        // enqueue returns at once; the response or failure reaches SiteRequestCallback later.
        responseCall.enqueue(new SiteRequestCallback(this));
    }
}
