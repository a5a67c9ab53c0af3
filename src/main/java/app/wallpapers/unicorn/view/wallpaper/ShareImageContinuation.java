/*
 * Holds the suspended state of ShareUtil.shareImage between resumptions. label records the resume
 * point, L$0 holds a saved local, and result holds the value delivered when the coroutine resumes.
 */
package app.wallpapers.unicorn.view.wallpaper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "alr.wallpapers.unicorn.view.wallpaper.ShareUtil", f = "ShareUtil.kt", l = {
        30,
        32
}, m = "shareImage")
public final class ShareImageContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final ShareUtil shareUtil;

    public ShareImageContinuation(ShareUtil shareUtil, ContinuationImpl completion) {
        super(completion);
        this.shareUtil = shareUtil;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags this call as a resumption. shareImage is then
        // re-entered with a null first argument and this continuation.
        this.label |= Integer.MIN_VALUE;

        Object shareImage = this.shareUtil.shareImage(null, this);
        return shareImage;
    }

}
