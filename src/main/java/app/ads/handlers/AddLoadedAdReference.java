package app.ads.handlers;

import com.google.android.gms.ads.AdView;

import kotlin.jvm.functions.Function2;

/**
 * Adapts Function2's two-argument invoke to addLoadedAd. view must be an AdView and tag a
 * String.
 */
public final class AddLoadedAdReference implements Function2 {
    public final AdMobInlineHandler inlineHandler;

    public AddLoadedAdReference(AdMobInlineHandler inlineHandler) {
        this.inlineHandler = inlineHandler;
    }

    @Override
    public final Object invoke(Object view, Object tag) {
        // The casts are unchecked, so any other argument type throws ClassCastException before
        // addLoadedAd runs.
        return AdMobInlineHandler.addLoadedAd(this.inlineHandler, (AdView)view, (String)tag);
    }
}
