package app.devsite.ads;

public class DevSiteEntry implements Comparable {

    public String name;
    public String url;
    public int iconResId;

    public DevSiteEntry(int iconRes, String siteName, String siteUrl) {
        iconResId = iconRes;
        name = siteName;
        url = siteUrl;
    }

    /**
     * Orders by name, ignoring case. Icon and URL do not affect order, and a null name throws.
     */
    @Override
    public int compareTo(Object o) {
        DevSiteEntry compare = (DevSiteEntry) o;
        return name.toLowerCase().compareTo(compare.name.toLowerCase());
    }
}
