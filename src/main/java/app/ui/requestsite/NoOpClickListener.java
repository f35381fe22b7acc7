/*
 * Action listener that does nothing, so tapping the failure snackbar's button only dismisses it.
 */
package app.ui.requestsite;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(RequestResultSnackbar owner) {

    }

    @Override
    public void onClick(View view) {
        // do nothing
    }
}
