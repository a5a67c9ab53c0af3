package contract

import android.content.Context
import android.content.Intent

public abstract class ResultContract<I, O> {

    public abstract fun createIntent(context: Context, input: I): Intent

    /**
     * intent may be null.
     */
    public abstract fun parseResult(resultCode: Int, intent: Intent?): O

    // No immediate result by default; the intent has to be launched.
    public open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null

    public class SynchronousResult<T>(public val value: T)
}
