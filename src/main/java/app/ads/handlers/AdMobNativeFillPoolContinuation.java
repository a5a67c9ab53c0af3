package app.ads.handlers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Ties this continuation to fillPool in AdMobNativeHandler, so stack traces and the debugger show
 * that method.
 */
@DebugMetadata(
   c = "alr.ads.handlers.AdMobNativeHandler",
   f = "AdMobNativeHandler.kt",
   l = {70},
   m = "fillPool"
)
public final class AdMobNativeFillPoolContinuation extends ContinuationImpl {
   // savedValue keeps a value that fillPool needs after it resumes, and label records the point
   // where it resumes.
   Object savedValue;
   int label;
   // Holds the value the coroutine resumed with, for fillPool to read.
   Object result;
   final AdMobNativeHandler handler;

   public AdMobNativeFillPoolContinuation(AdMobNativeHandler handler, ContinuationImpl completion) {
      super(completion);
      this.handler = handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks a resumed call for the suspending method.
      this.label |= Integer.MIN_VALUE;
      // Passes this continuation back into fillPool, so it resumes at the stored label and does
      // not start over.
      return this.handler.fillPool(this);
   }
}
