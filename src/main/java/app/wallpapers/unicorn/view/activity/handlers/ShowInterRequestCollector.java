/*
 * Shows an interstitial in the held activity for each true request from the flow and ignores false
 * ones.
 */
package app.wallpapers.unicorn.view.activity.handlers;

import kotlin.Unit;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ShowInterRequestCollector implements FlowCollector<Boolean> {
    final AppCompatActivity activity;
    final AdHandler handler;

    public ShowInterRequestCollector(AdHandler adHandler, AppCompatActivity activity) {
        this.handler = adHandler;
        this.activity = activity;
    }

    @Override
    public final Object emit(Boolean show, Continuation<? super Unit> continuation) {
        this.handler.getLog().getClass();
        // Unboxing means a null request throws. Each true value triggers its own show call, since
        // nothing here limits repeats.
        if (show) {
            this.handler.showInterstitial(this.activity);
        }
        return Unit.INSTANCE;
    }
}
