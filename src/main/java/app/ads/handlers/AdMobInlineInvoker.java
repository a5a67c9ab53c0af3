package app.ads.handlers;

import com.google.android.gms.ads.AdView;

import functions.ThumbBinder;

/**
 * Adapts ThumbBinder's two-argument invoke to addLoadedAd. view must be an AdView and key a
 * String.
 */
public final class AdMobInlineInvoker implements ThumbBinder {
    public final AdMobInlineHandler inlineHandler;

    public AdMobInlineInvoker(AdMobInlineHandler inlineHandler) {
        this.inlineHandler = inlineHandler;
    }

    @Override
    public final Object invoke(Object view, Object key) {
        return AdMobInlineHandler.addLoadedAd(this.inlineHandler, (AdView)view, (String)key);
    }
}
