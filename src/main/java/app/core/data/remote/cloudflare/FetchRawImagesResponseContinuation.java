/*
 * Continuation for the fetcher's fetchRawImagesResponse that re-enters it when resumed and wraps
 * any completed response before passing it on.
 */
package app.core.data.remote.cloudflare;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "alr.core.data.remote.cloudflare.CloudflareImageFetcher", f = "CloudflareImageFetcher.kt", l = {38}, m = "fetchRawImagesResponse-gIAlu-s")
public final class FetchRawImagesResponseContinuation extends ContinuationImpl {
           int label;
           Object result;
           final CloudflareImageFetcher fetcher;

           public FetchRawImagesResponseContinuation(CloudflareImageFetcher fetcher, ContinuationImpl continuation) {
               super(continuation);
               this.fetcher = fetcher;
           }

           @Override
           public final Object invokeSuspend(Object result) {
               this.result = result;
               this.label |= 0x80000000;
               Object response = this.fetcher.fetchRawImagesResponse(null, this);
               // COROUTINE_SUSPENDED must pass through untouched so the caller suspends as well,
               // instead of receiving the marker wrapped as a value.
               if (response == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                   return response;
               }
               return new B1.j_2<>(response);
           }
       }
