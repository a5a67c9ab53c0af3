package app.wallpapers.unicorn.view.activity.handlers;

import B1.w_2;

import androidx.appcompat.app.i_2;

import kotlin.coroutines.d_2;
import kotlinx.coroutines.flow.f_2;
import logging.Logger;
import app.ui.state.AdEvent;

import java.util.Objects;

public final class ShowInterErrorCollector<T> implements f_2 {
    final i_2 activity;
    final MainAdsHandler handler;

    public ShowInterErrorCollector(MainAdsHandler adHandler, i_2 activity) {
        this.handler = adHandler;
        this.activity = activity;
    }

    @Override
    public Object emit(Object obj, d_2 continuation) {
        return emit((AdEvent) obj, continuation);
    }

    public final Object emit(AdEvent adEvent, d_2 continuation) {
        Logger log = MainAdsHandler.getLog(this.handler);
        Objects.toString(adEvent);
        log.getClass();
        // Reacts only to an image-count event whose count is exactly 10; any other count or event
        // is only logged.
        if ((adEvent instanceof AdEvent.OnImageCountEvent) && ((AdEvent.OnImageCountEvent)adEvent).getCount() == 10) {
            MainAdsHandler.getLog(this.handler).getClass();
            // Hands the activity to the handler when the count reaches 10.
            MainAdsHandler.attachActivity(this.handler, this.activity);
        }
        return w_2.INSTANCE;
    }
}
