/*
 * Sends every Timber log call to Logger, bypassing the default Logcat output.
 */
package app

import com.orhanobut.logger.Logger
import timber.log.Timber

class AppLogTree : Timber.DebugTree() {
    override fun log(priority: Int, tag: String?, message: String, e: Throwable?) {
        // A null tag becomes the string "null" here.
        Logger.log(priority, tag.toString(), message, e)
    }
}
