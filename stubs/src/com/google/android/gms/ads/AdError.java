// Part of the stand-in for Google Mobile Ads.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
