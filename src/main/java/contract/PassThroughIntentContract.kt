/*
 * Launches a caller-built Intent unchanged and hands back the raw result code and data as an
 * ActivityResult, so callers interpret results themselves.
 */
package contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

public class PassThroughIntentContract : ResultContract<Intent, ActivityResult>() {
    public override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    public override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        // A null intent stays null in the result.
        return ActivityResult(resultCode, intent)
    }

    public companion object {
        public const val EXTRA_ACTIVITY_OPTIONS_BUNDLE: String =
            "androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE"
    }
}
