package app

import com.orhanobut.logger.Logger
import java.io.IOException

class AppLogTree : c2.a_2.a_3() {
    /**
     * Passes every log call to Logger unchanged; a null tag reaches it as the string "null".
     */
    override fun e(priority: Int, tag: String?, message: String, e: IOException?) {
        Logger.log(priority, tag.toString(), message, e)
    }
}
