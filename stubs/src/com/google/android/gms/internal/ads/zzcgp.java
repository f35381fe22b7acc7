// Part of the stand-in for Google Mobile Ads; the decompiled callers reach this SDK-internal name.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzcgp {
    public static void zzk(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
