// Part of the stand-in for Google Mobile Ads; the decompiled callers reach this SDK-internal name.
package com.google.android.gms.internal.ads;

import e.d.b.b.a.c0.a.q3;

public class zzbls {
    /**
     * All arguments are ignored.
     */
    public zzbls(int version, boolean returnUrlsForImages, int imageOrientation, boolean multipleImages,
            int adChoicesPlacement, q3 videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
