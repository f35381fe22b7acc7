/*
 * Shows the outcome of a site request when run, either directly or after an interstitial closes. A
 * body of 1 counts as success: the name field, URL field and request button are disabled, and an
 * indefinite snackbar with a confirm action appears. Any other body, including null, shows a long
 * failure snackbar.
 */
package app.ui.requestsite;

import android.util.Log;

import com.renmebex.developerconsole.R;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Response;
import com.common.util.DeferredAction;

public class RequestResultSnackbar implements DeferredAction {

    public final Response<Integer> response;
    public final SiteRequestCallback callbackOwner;

    public RequestResultSnackbar(SiteRequestCallback owner, Response<Integer> siteResponse) {
        callbackOwner = owner;
        response = siteResponse;
    }

    @Override
    public void run() {
        Integer result = response.body();
        Log.i("RequestSiteActivity", "onResponse, result: " + result);
        Snackbar resultBar;
        // The null check comes first, so unboxing a missing body can't throw. A body of 0 or 2
        // takes the failure branch.
        if (result != null && result == 1) {
            // With the fields and button disabled, the same form can't be sent again.
            callbackOwner.owner.activity.nameField.setEnabled(false);
            callbackOwner.owner.activity.urlField.setEnabled(false);
            callbackOwner.owner.activity.requestButton.setEnabled(false);

            resultBar = Snackbar.make(callbackOwner.owner.activity.scrollView, callbackOwner.owner.activity.getString(R.string.request_success), Snackbar.LENGTH_INDEFINITE);
            resultBar.setAction(callbackOwner.owner.activity.getString(R.string.confirm_btn), new RequestSiteConfirmListener(this));
        }
        else {
            resultBar = Snackbar.make(callbackOwner.owner.activity.scrollView, callbackOwner.owner.activity.getString(R.string.request_fail), Snackbar.LENGTH_LONG);
            resultBar.setAction(callbackOwner.owner.activity.getString(R.string.confirm_btn), new NoOpClickListener(this));
        }
        resultBar.show();
    }
}
