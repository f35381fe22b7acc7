// Part of the stand-in for Google Mobile Ads.
package com.google.android.gms.ads;

public class VideoOptions {
    public VideoOptions(Builder builder) {
    }

    public static final class Builder {
        public boolean a;
    }
}
