package app.wallpapers.unicorn.view.activity.handlers;

import B1.w_2;

import androidx.appcompat.app.i_2;

import kotlin.coroutines.d_2;
import kotlinx.coroutines.flow.f_2;

public final class ShowInterBoolCollector<T> implements f_2 {
    final i_2 activity;
    final MainAdsHandler handler;

    public ShowInterBoolCollector(MainAdsHandler adHandler, i_2 activity) {
        this.handler = adHandler;
        this.activity = activity;
    }

    @Override
    public Object emit(Object obj, d_2 continuation) {
        return emit(((Boolean)obj).booleanValue(), continuation);
    }

    public final Object emit(boolean show, d_2 continuation) {
        MainAdsHandler.getLog(this.handler).getClass();
        // A false value is logged and ignored.
        if (show) {
            MainAdsHandler.attachActivity(this.handler, this.activity);
        }
        return w_2.INSTANCE;
    }
}
