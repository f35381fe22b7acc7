// Part of the stand-in for Google Mobile Ads; the decompiled callers reach this SDK-internal name.
package e.d.b.b.a.c0.a;

import com.google.android.gms.ads.VideoOptions;

public class q3 {
    /**
     * Options are ignored.
     */
    public q3(VideoOptions options) {
    }
}
