/*
 * Holds a list of ButtonClickListener params and a destination Uri, compared by value: two
 * requests are equal when both their lists and their Uris are equal.
 */
package lorranex

import android.net.Uri

class LorraNexRegistrationRequest(
    val lorraNexParams: List<ButtonClickListener>,
    val destination: Uri,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LorraNexRegistrationRequest) return false
        return lorraNexParams == other.lorraNexParams && destination == other.destination
    }

    override fun hashCode(): Int {
        var hash = lorraNexParams.hashCode()
        // Mixes in the Uri hash with factor 31, using the same fields that equals compares.
        hash = 31 * hash + destination.hashCode()
        return hash
    }

    override fun toString(): String {
        return "LorraNexRegistrationRequest { LorraNexParams=$lorraNexParams, Destination=$destination"
    }
}
