/*
 * Builds the settings screen from an XML preference resource, reports itself to the
 * activity-scoped shared view model as the settings destination, and attaches one
 * PreferenceClickListener per known preference key. Those listeners call back into the fragment's
 * injected preference handler and consent manager, so both must be injected before any click
 * arrives. The companion holds the consent-form flow: it opens the privacy options form when the
 * manager reports one available, and otherwise shows a toast and logs. An insets listener pads the
 * root view so the content clears the system bars.
 */
package app.wallpapers.unicorn.view.settings

import app.ads.admob.ConsentManager
import app.wallpapers.unicorn.view.settings.PreferenceClickListener.Companion.GDPR
import app.wallpapers.unicorn.view.settings.PreferenceClickListener.Companion.POLICY
import app.wallpapers.unicorn.view.settings.PreferenceClickListener.Companion.PRIVACY
import app.wallpapers.viewmodel.SharedViewModel
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.preference.Preference
import com.google.android.ump.FormError
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.Logger
import app.prefs.SharedPrefsHandler
import app.res2.Strings
import app.res2.XmlResources
import app.ui.state.NavDestination

@AndroidEntryPoint
class SettingsFragment : HiltSettingsFragment() {

    private val log = Logger(false, "SettingsFragment")
    private val sharedViewModel by activityViewModels<SharedViewModel>()
    @Inject lateinit var sharedPrefsHandler: SharedPrefsHandler
    @Inject lateinit var consentManager: ConsentManager
    private var prefsPrivacy: Preference? = null
    private var prefsGdpr  : Preference? = null
    private var prefsPolicy: Preference? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(XmlResources.root_preferences, rootKey)
        sharedViewModel.handleFragment(NavDestination.SettingsDestination.INSTANCE)
        // Each lookup returns null when the resource has no preference with that key, and the safe
        // calls below then leave that entry without a listener.
        prefsPrivacy = findPreference("prefs_privacy")
        prefsGdpr = findPreference("prefs_gdpr")
        prefsPolicy = findPreference("prefs_policy")
        // ## Click listeners ##
        prefsPrivacy?.setOnPreferenceClickListener(PreferenceClickListener(this, PRIVACY))
        prefsGdpr?.setOnPreferenceClickListener(PreferenceClickListener(this, GDPR))
        prefsPolicy?.setOnPreferenceClickListener(PreferenceClickListener(this, POLICY))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Left and right padding are not touched, and the insets are returned without being
        // consumed.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBarsInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                top = systemBarsInsets.top,
                bottom = systemBarsInsets.bottom,
            )
            insets
        }
    }

    companion object {
        fun showConsentForm(fragment: SettingsFragment, preference: Preference) {
            if (fragment.consentManager.isFormAvailable()) {
                // requireActivity() throws if the fragment is no longer attached to an activity
                // when the click is handled.
                fragment.consentManager.showPrivacyOptionsForm(fragment.requireActivity()) { consentError ->
                    onConsentFormError(fragment, consentError)
                }
            } else {
                fragment.context?.let { Toast.makeText(it, fragment.getString(Strings.prefs_gdpr), Toast.LENGTH_SHORT).show() }
                fragment.log.d("showConsentForm(): Consent form not available!")
            }
        }

        /**
         * Only a non-null error is logged; a null error records nothing.
         */
        fun onConsentFormError(fragment: SettingsFragment, consentError: FormError?) {
            consentError?.let { fragment.log.d("Consent form error") }
        }
    }
}
