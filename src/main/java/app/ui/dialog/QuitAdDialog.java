/*
 * Builds the leave dialog from a QuitDialogBuilder. The constructor sets the layout, inserts a
 * hidden native ad view, wires both buttons from the builder and starts loading the ad. When the
 * load succeeds, showAd binds the headline, body and icon and reveals the view, so until then the
 * dialog shows only the buttons.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.renmebex.developerconsole.R;

/**
 * The dialog shown on leaving: a native ad, a review button and a quit button that finishes the
 * activity.
 */
public class QuitAdDialog extends Dialog {
    public final QuitDialogBuilder builder;
    public final NativeAdView adView;

    /**
     * Every builder field is read here, once, so all of them must be set before the dialog is
     * created.
     */
    public QuitAdDialog(QuitDialogBuilder dialogBuilder, int themeResId) {
        super(dialogBuilder.activity, themeResId);
        builder = dialogBuilder;
        setContentView(R.layout.quit_ad_dialog);
        adView = (NativeAdView) getLayoutInflater().inflate(R.layout.dev_site_list_native_ad_item, null);
        // Hidden so that an empty ad frame never shows if no ad arrives.
        adView.setVisibility(View.GONE);
        ((FrameLayout) findViewById(R.id.quit_ad_container)).addView(adView);

        Button review = findViewById(R.id.btn_review);
        review.setText(builder.reviewButtonText);
        review.setOnClickListener(builder.reviewListener);
        Button quit = findViewById(R.id.btn_quit);
        quit.setText(builder.quitButtonText);
        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before finish keeps the dialog from outliving its activity's window.
                dismiss();
                builder.activity.finish();
            }
        });

        new AdLoader.Builder(getContext(), builder.adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        showAd(nativeAd);
                    }
                })
                .build()
                .loadAd(builder.adRequest);
    }

    public void showAd(NativeAd nativeAd) {
        // The asset views are registered before setNativeAd so the SDK ties the ad's clicks and
        // impressions to them.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        // An ad without an icon hides the image view instead of leaving a blank square.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        adView.setNativeAd(nativeAd);
        adView.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog is shown only while ads are enabled; otherwise back leaves at once.
     */
    public static boolean shouldShow(boolean adEnabled) {
        return adEnabled;
    }
}
