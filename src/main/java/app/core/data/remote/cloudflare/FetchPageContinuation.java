package app.core.data.remote.cloudflare;

@E1.e_2(c = "alr.core.data.remote.cloudflare.CloudflareImageRepository", f = "CloudflareImageRepository.kt", l = {62}, m = "fetchRawImagesResponse")
public final class FetchRawImagesContinuation2 extends E1.c_2 {
           Object L$0;
           Object result;
           int label;
           final CloudflareImageRepository repository;

           public FetchRawImagesContinuation2(CloudflareImageRepository repository, E1.c_2 continuation) {
               super(continuation);
               this.repository = repository;
           }

           @Override
           public final Object invokeSuspend(Object obj) {
               this.result = obj;
               // The top bit is set and the low bits kept, so label 2 becomes 0x80000002.
               this.label |= 0x80000000;
               // Re-enters through the static form, passing the repository explicitly with 0, null
               // and this continuation.
               return CloudflareImageRepository.fetchRawImagesResponse(this.repository, 0, null, this);
           }
       }
