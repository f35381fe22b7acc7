/*
 * A plain holder for the quit dialog's settings. The activity and ad unit are fixed at
 * construction; the rest are assigned afterwards and read once by the QuitAdDialog constructor.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

/**
 * What the quit dialog shows: its native ad unit and request, and its two buttons.
 */
public class QuitDialogBuilder {
    public final Activity activity;
    public final String adUnitId;
    public View.OnClickListener reviewListener;
    public String reviewButtonText;
    public String quitButtonText;
    public AdRequest adRequest;

    public QuitDialogBuilder(Activity act, String unitId) {
        activity = act;
        adUnitId = unitId;
    }
}
