/*
 * Watches ad events and asks the ad handler to show an interstitial in the held activity when an
 * image-count event reports the threshold; any other event is ignored.
 */
package app.wallpapers.unicorn.view.activity.handlers;

import kotlin.Unit;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import logging.Logger;
import app.ui.state.AdEvent;

import java.util.Objects;

public final class ShowInterBySwipesCollector implements FlowCollector<AdEvent> {
    final AppCompatActivity activity;
    final AdHandler handler;

    public ShowInterBySwipesCollector(AdHandler adHandler, AppCompatActivity activity) {
        this.handler = adHandler;
        this.activity = activity;
    }

    @Override
    public final Object emit(AdEvent adEvent, Continuation<? super Unit> continuation) {
        Logger log = this.handler.getLog();
        Objects.toString(adEvent);
        log.getClass();
        // This is equality, not a range: counts of 9 or 11 do nothing, and events of other types
        // fail the instanceof check first.
        if ((adEvent instanceof AdEvent.OnImageCountEvent) && ((AdEvent.OnImageCountEvent)adEvent).getCount() == 10) {
            this.handler.getLog().getClass();
            // Shows the interstitial when the count reaches 10.
            this.handler.showInterstitial(this.activity);
        }
        return Unit.INSTANCE;
    }
}
