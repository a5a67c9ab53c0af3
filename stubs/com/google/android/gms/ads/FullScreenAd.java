// Stand-in for the Google Mobile Ads SDK (not served here, and its ad servers can't be reached).
package com.google.android.gms.ads;

import android.app.Activity;

/** What the interstitial and app-open ads share: shown once, reporting shown and then dismissed. */
public abstract class FullScreenAd {
    private static int count;
    private final ResponseInfo responseInfo = new ResponseInfo("stand-in-" + (++count));
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidEventListener;
    private boolean shown;

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * Unlike the SDK, nothing is drawn over the activity: only the callbacks run, with dismissal
     * posted right after the shown callbacks.
     */
    public void show(Activity activity) {
        FullScreenContentCallback callback = this.callback;
        if (shown) {
            StubAds.post(() -> {
                if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(3, "The ad has already been shown.", StubAds.DOMAIN));
            });
            return;
        }
        shown = true;
        StubAds.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (paidEventListener != null) paidEventListener.onPaidEvent(new AdValue(3, "USD", 0L));
            StubAds.post(() -> {
                if (callback != null) callback.onAdDismissedFullScreenContent();
            });
        });
    }
}
