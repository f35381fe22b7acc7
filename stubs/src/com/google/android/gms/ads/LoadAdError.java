// Part of the stand-in for Google Mobile Ads.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public final String b;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
        b = message;
    }
}
