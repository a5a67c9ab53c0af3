/*
 * Holds the registration URI and debug-key flag for a web trigger registration. They start as an
 * empty URI and false and are read-only outside the class. Equality, hashing and text form all use
 * just these two fields.
 */
package lorranex

import android.net.Uri

/**
 * Params for the Trigger registration from the Web.
 */
class LorraNexParams internal constructor() {
    var registrationUri: Uri = Uri.EMPTY
        private set
    var debugKeyAllowed: Boolean = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LorraNexParams) return false

        // Compares both fields so equal objects also hash equally below.
        return (registrationUri == other.registrationUri &&
                debugKeyAllowed == other.debugKeyAllowed)
    }

    override fun hashCode(): Int {
        var result = registrationUri.hashCode()
        // Folds in the flag through Boolean's hash; with a URI hash of h, a false flag gives 31*h
        // + 1237.
        result = 31 * result + debugKeyAllowed.hashCode()
        return result
    }

    override fun toString(): String {
        return "LorraNexParams { RegistrationUri=$registrationUri, DebugKeyAllowed=$debugKeyAllowed }"
    }
}
