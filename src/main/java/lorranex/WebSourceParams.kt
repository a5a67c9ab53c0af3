package lorranex

import android.net.Uri

/**
 * Params for the source registration from the Web.
 */
class WebSourceParams internal constructor() {
    // The Registration Origin for the source registration
    var registrationUri: Uri = Uri.EMPTY
        /**
         * The setter is private, so outside code only reads; the defaults are Uri.EMPTY and false.
         */
        private set
    // True when the debug key is allowed for the source registration event.
    var debugKeyAllowed: Boolean = false
        private set

    /**
     * Equality compares only these two fields; keep hashCode combining the same pair.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebSourceParams) return false

        return (registrationUri == other.registrationUri &&
                debugKeyAllowed == other.debugKeyAllowed)
    }

    override fun hashCode(): Int {
        var result = registrationUri.hashCode()
        result = 31 * result + debugKeyAllowed.hashCode()
        return result
    }

    override fun toString(): String {
        return "WebSourceParams { RegistrationUri=$registrationUri, DebugKeyAllowed=$debugKeyAllowed }"
    }
}
