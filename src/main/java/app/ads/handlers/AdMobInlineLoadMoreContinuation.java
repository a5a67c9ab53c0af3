package app.ads.handlers;

import coroutines.BaseContinuation;
import coroutines.DebugMetadata;

@DebugMetadata(
   c = "alr.ads.handlers.AdMobInlineHandler",
   f = "AdMobInlineHandler.kt",
   l = {70},
   m = "loadMoreAds"
)
public final class AdMobInlineLoadMoreContinuation extends BaseContinuation {
   Object savedValue;
   int label;
   // Holds the value the coroutine resumed with, for loadMoreAds to read.
   Object result;
   final AdMobInlineHandler handler;

   public AdMobInlineLoadMoreContinuation(AdMobInlineHandler handler, BaseContinuation completion) {
      super(completion);
      this.handler = handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks a resumed call for the suspending method.
      this.label |= Integer.MIN_VALUE;
      // Passes this continuation back into loadMoreAds, so it resumes at the stored label and does
      // not start over.
      return this.handler.loadMoreAds(this);
   }
}
