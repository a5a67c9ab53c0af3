/*
 * Wraps the User Messaging Platform consent flow. gatherConsent refreshes the consent information
 * and shows the consent form when the platform requires one; the other methods read the stored
 * consent state. The callback gets true only when the update succeeds and the form step ends
 * without an error; a failed update gives false.
 */
package app.ads.admob

import android.content.Context
import android.app.Activity
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class ConsentManager(
    private val context: Context
) {
    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    // Callback to notify if the consent has been set
    fun gatherConsent(activity: Activity, callback: (Boolean) -> Unit) {
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .build()

        val params = ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build()

        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // formError is null when no form was needed or the form closed without an error.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    callback(formError == null)
                }
            },
            {
                callback(false)
            }
        )
    }

    fun canRequestAds(): Boolean {
        return consentInformation.canRequestAds()
    }

    /**
     * Gives the same value as canRequestAds, read again on each access.
     */
    val hasConsent: Boolean get() = canRequestAds()

    fun isFormAvailable(): Boolean = consentInformation.isConsentFormAvailable

    fun showPrivacyOptionsForm(activity: Activity, onDismissed: (FormError?) -> Unit) =
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { onDismissed(it) }

    fun isPrivacyOptionsRequired(): Boolean {
        return consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }
}
