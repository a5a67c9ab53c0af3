/*
 * Suspended state for CacheUtil.saveImage. label is the resume point, and result is the value
 * delivered when the coroutine resumes.
 */
package app.wallpapers.viewmodel.cache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "alr.wallpapers.viewmodel.cache.CacheUtil", f = "CacheUtil.kt", l = {
        116
}, m = "saveImage")
public final class SaveImageContinuation extends ContinuationImpl {
    int label;
    Object result;
    final CacheUtil cacheUtil;

    public SaveImageContinuation(CacheUtil cacheUtil, ContinuationImpl completion) {
        super(completion);
        this.cacheUtil = cacheUtil;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resumption. saveDrawable is then re-entered with a null
        // first argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        Object saved = this.cacheUtil.saveDrawable(null, this);
        return saved;
    }

}
