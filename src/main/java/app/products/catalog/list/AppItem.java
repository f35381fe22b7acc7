/*
 * An immutable catalogue row, built by CommonUtils.loadMoreApps from one line of the raw file.
 */
package app.products.catalog.list;

/**
 * One of the developer's apps in the catalogue, ordered by name ignoring case.
 */
public class AppItem implements Comparable<AppItem> {
    /**
     * The constant names must match the first catalogue field exactly, because the loader uses
     * Type.valueOf.
     */
    public enum Type { GeneralApp, DevApp, GameApp }

    public final Type type;
    public final String name;
    public final String packageName;
    public final String oneStoreProductId;
    public final int iconResId;

    public AppItem(Type appType, String appName, String pkg, String productId, int icon) {
        type = appType;
        name = appName;
        packageName = pkg;
        oneStoreProductId = productId;
        iconResId = icon;
    }

    @Override
    public int compareTo(AppItem other) {
        // Case is ignored, so "alpha" sorts before "Beta", and two names that differ only in case
        // compare as 0.
        return name.compareToIgnoreCase(other.name);
    }
}
