/*
 * Receives each ad state from a flow and passes it to the ad handler's state-change method. It
 * returns Unit at once, so collection never suspends here.
 */
package app.wallpapers.unicorn.view.activity.handlers;

import kotlin.Unit;

import app.ads.admob.AdState;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import logging.Logger;

import java.util.Objects;

public final class InterStateCollector implements FlowCollector<AdState> {
    final AdHandler handler;

    public InterStateCollector(AdHandler adHandler) {
        this.handler = adHandler;
    }

    @Override
    public final Object emit(AdState adState, Continuation<? super Unit> continuation) {
        Logger log = this.handler.getLog();
        Objects.toString(adState);
        log.getClass();
        // Every emitted state is forwarded, with no filtering.
        this.handler.onAdStateChanged(adState);
        return Unit.INSTANCE;
    }
}
