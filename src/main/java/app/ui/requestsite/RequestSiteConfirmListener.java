/*
 * Closes the request screen by finishing the activity reached through the snackbar's callbackOwner
 * and its owner.
 */
package app.ui.requestsite;

import android.view.View;

public class RequestSiteConfirmListener implements View.OnClickListener {

    public final RequestResultSnackbar owner;

    public RequestSiteConfirmListener(RequestResultSnackbar resultOwner) {
        owner = resultOwner;
    }

    /**
     * Only attached after a successful submission, so confirming closes the request screen.
     */
    @Override
    public void onClick(View view) {
        owner.callbackOwner.owner.activity.finish();
    }
}
