package app.devsite.ads;

/**
 * Captures a URL so the site opens later, when a() is invoked.
 */
public final class DevSiteDeferredOpen implements e.c.b.e.b {
    public final DevSiteClickListener site;
    public final String siteUrl;

    public DevSiteDeferredOpen(DevSiteClickListener listener, String url) {
        site = listener;
        siteUrl = url;
    }

    @Override
    public final void a() {
        site.openSite(siteUrl);
    }

}
