// Part of the stand-in for Google Mobile Ads.
package com.google.android.gms.ads;

public class VideoOptions {
    final boolean startMuted;

    public VideoOptions(Builder builder) {
        startMuted = builder.a;
    }

    public static final class Builder {
        public boolean a;
    }
}
