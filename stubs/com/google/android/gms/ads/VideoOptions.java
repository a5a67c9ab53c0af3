// Stand-in for the Google Mobile Ads SDK (not served here, and its ad servers can't be reached).
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        /**
         * Ignores the flag, unlike the SDK's builder, which keeps it.
         */
        public Builder setStartMuted(boolean muted) {
            return this;
        }

        public Builder setClickToExpandRequested(boolean requested) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
