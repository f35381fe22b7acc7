package app.devsite.ads;

import com.common.util.DeferredAction;

/**
 * Captures a URL so the site opens later, when run() is invoked.
 */
public final class DevSiteDeferredOpen implements DeferredAction {
    public final DevSiteClickListener clickListener;
    public final String siteUrl;

    public DevSiteDeferredOpen(DevSiteClickListener listener, String url) {
        clickListener = listener;
        siteUrl = url;
    }

    @Override
    public final void run() {
        clickListener.openSite(siteUrl);
    }

}
