// Part of the stand-in for Google Mobile Ads.
package com.google.android.gms.ads;

public class AdError {
    public AdError(int code, String message) {
    }
}
