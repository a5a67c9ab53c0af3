// Stand-in for the Google Mobile Ads SDK (not served here, and its ad servers can't be reached).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner ad's view: a load fills it with the placeholder ad. */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener paidEventListener;
    private boolean loaded;
    private boolean impressed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidEventListener = listener;
    }

    /**
     * The request is ignored: unlike the SDK, nothing is fetched, and the placeholder, sized by
     * the ad size, fills the view on the main thread.
     */
    public void loadAd(AdRequest request) {
        StubAds.post(() -> {
            if (adListener == null) return;
            if (adUnitId == null || adSize == null) {
                adListener.onAdFailedToLoad(new LoadAdError(1, "Missing ad unit id or ad size", StubAds.DOMAIN));
                return;
            }
            removeAllViews();
            addView(StubAds.placeholder(getContext(), adSize.getHeightInPixels(getContext())));
            loaded = true;
            adListener.onAdLoaded();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && !impressed) {
            impressed = true;
            StubAds.post(() -> {
                if (adListener != null) adListener.onAdImpression();
                if (paidEventListener != null) paidEventListener.onPaidEvent(new AdValue(3, "USD", 0L));
            });
        }
    }

    /**
     * Does nothing here, while the SDK pauses the ad's extra processing.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
        adListener = null;
    }
}
