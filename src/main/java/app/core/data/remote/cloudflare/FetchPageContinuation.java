/*
 * Saved state for a suspended fetchRawImagesResponse call in the image repository, with one object
 * slot, the resume label and the result of the last resumption.
 */
package app.core.data.remote.cloudflare;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "alr.core.data.remote.cloudflare.CloudflareImageRepository", f = "CloudflareImageRepository.kt", l = {62}, m = "fetchRawImagesResponse")
public final class FetchPageContinuation extends ContinuationImpl {
           Object L$0;
           Object result;
           int label;
           final CloudflareImageRepository repository;

           public FetchPageContinuation(CloudflareImageRepository repository, ContinuationImpl continuation) {
               super(continuation);
               this.repository = repository;
           }

           @Override
           public final Object invokeSuspend(Object result) {
               this.result = result;
               // The sign bit on label marks a resumption, so the static method continues from the
               // saved state rather than starting a new request.
               this.label |= 0x80000000;
               return CloudflareImageRepository.fetchRawImagesResponse(this.repository, 0, null, this);
           }
       }
