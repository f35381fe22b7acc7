// Part of the stand-in for Google Mobile Ads.
package com.google.android.gms.ads;

public class VideoOptions {
    /**
     * The builder's settings are dropped here.
     */
    private VideoOptions(Builder builder) {
    }

    public static final class Builder {
        private boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
