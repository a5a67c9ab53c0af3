// Stand-in for the Google Mobile Ads SDK (not served here, and its ad servers can't be reached).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        Log.i("MobileAds", "initialized (stand-in, no network)");
    }

    /**
     * Ignored here; the SDK applies this volume to ads' audio.
     */
    public static void setAppVolume(float volume) {
    }
}
