/*
 * A Function0 whose invoke either builds a fresh default Gson instance or dismisses the download
 * confirmation in the UI state holder, depending on index.
 */
package app.core.data.remote.cloudflare;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * index is fixed at construction and picks the action; indices other than 0 and 1 do nothing and
 * return Unit.INSTANCE.
 */
public final class CloudflareLambda implements Function0<Object> {
           public final int index;

           public CloudflareLambda(int index) {
               this.index = index;
           }

           @Override
           public final Object invoke() {
               switch (this.index) {
                   case 0:
                       // Each call builds a new Gson, so callers that use this as a factory share
                       // no instance.
                       return new com.google.gson.GsonBuilder().create();
                   case 1:
                       app.wallpapers.unicorn.view.activity.handlers.UiStateHolder.INSTANCE.dismissDownloadConfirmation();
                       return Unit.INSTANCE;
                   case 2:
                       return Unit.INSTANCE;
                   default:
                       return Unit.INSTANCE;
               }
           }
       }
