package app.wallpapers.unicorn.view.activity.handlers;

import B1.w_2;

import alr.ads.admob.AdState;
import kotlin.coroutines.d_2;
import kotlinx.coroutines.flow.f_2;
import logging.Logger;

import java.util.Objects;

public final class InterStateCollector<T> implements f_2 {
    final MainAdsHandler handler;

    public InterStateCollector(MainAdsHandler adHandler) {
        this.handler = adHandler;
    }

    @Override
    public Object emit(Object obj, d_2 continuation) {
        return emit((AdState) obj, continuation);
    }

    public final Object emit(AdState adState, d_2 continuation) {
        Logger log = MainAdsHandler.getLog(this.handler);
        // Result discarded; the logger call is reduced to a null check.
        Objects.toString(adState);
        log.getClass();
        // Each emitted ad state is handed to the handler immediately.
        MainAdsHandler.onAdStateChanged(this.handler, adState);
        return w_2.INSTANCE;
    }
}
