// Part of the stand-in for Google Mobile Ads; the decompiled callers reach this SDK-internal name.
package com.google.android.gms.internal.ads;

import e.d.b.b.a.c0.a.q3;

public class zzbls {
    public final int version;
    public final boolean returnUrlsForImages;
    public final int imageOrientation;
    public final boolean multipleImages;
    public final int adChoicesPlacement;
    public final q3 videoOptions;
    public final boolean customMuteThisAd;
    public final int mediaAspectRatio;

    public zzbls(int version, boolean returnUrlsForImages, int imageOrientation, boolean multipleImages,
            int adChoicesPlacement, q3 videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
        this.version = version;
        this.returnUrlsForImages = returnUrlsForImages;
        this.imageOrientation = imageOrientation;
        this.multipleImages = multipleImages;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.customMuteThisAd = customMuteThisAd;
        this.mediaAspectRatio = mediaAspectRatio;
    }
}
