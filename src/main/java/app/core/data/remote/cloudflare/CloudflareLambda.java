package app.core.data.remote.cloudflare;

import B1.w_2;

/**
 * index is fixed at construction and picks the action; indices other than 0 and 1 do nothing and
 * return w_2.INSTANCE.
 */
public final class CloudflareLambda implements L1.a_2 {
           public final int index;

           public CloudflareLambda(int index) {
               this.index = index;
           }

           @Override
           public final Object invoke() {
               switch (this.index) {
                   case 0:
                       // A new object is built on each call, with nothing cached.
                       return new com.google.gson.k_2().a();
                   case 1:
                       int stableFlag = app.wallpapers.unicorn.view.activity.MainActivityDownloads.$stable;
                       app.wallpapers.unicorn.view.activity.handlers.UiStateHolder.INSTANCE.dismissDownloadConfirmation();
                       return w_2.INSTANCE;
                   case 2:
                       return w_2.INSTANCE;
                   default:
                       return w_2.INSTANCE;
               }
           }
       }
