/*
 * Suspended state for CacheUtil.downloadAndSaveImage. label records the resume point, L$0 holds a
 * saved local, and result holds the value passed back on resumption.
 */
package app.wallpapers.viewmodel.cache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "alr.wallpapers.viewmodel.cache.CacheUtil", f = "CacheUtil.kt", l = {
        68,
        71
}, m = "downloadAndSaveImage")
public final class DownloadAndSaveImageContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final CacheUtil cacheUtil;

    public DownloadAndSaveImageContinuation(CacheUtil cacheUtil, ContinuationImpl completion) {
        super(completion);
        this.cacheUtil = cacheUtil;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks a resumption. Resuming re-enters CacheUtil.downloadImage
        // with a null first argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        Object downloaded = CacheUtil.downloadImage(this.cacheUtil, null, this);
        return downloaded;
    }

}
