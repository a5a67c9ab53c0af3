// Stand-in for Firebase Analytics (not served here, its servers can't be reached): events go to the log.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log
import com.google.firebase.Firebase

/** Records each event it is given in the log, under the tag "FirebaseAnalytics". */
class FirebaseAnalytics internal constructor() {
    fun logEvent(name: String, params: Bundle?) {
        val values = params?.keySet()?.sorted()?.joinToString { "$it=${params.get(it)}" }
        Log.i("FirebaseAnalytics", "logEvent $name {${values.orEmpty()}}")
    }
}

private val instance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics get() = instance
