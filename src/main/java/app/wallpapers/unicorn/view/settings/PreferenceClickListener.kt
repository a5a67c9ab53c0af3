/*
 * Runs the action for a clicked settings preference, picked by the kind given at construction.
 * SettingsFragment makes one listener per preference, and this class reaches back into that
 * fragment for its preference handler, strings, activity start and consent form.
 */
package app.wallpapers.unicorn.view.settings

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.preference.Preference
import app.res2.Strings

class PreferenceClickListener(private val fragment: SettingsFragment, private val kind: Int) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (kind) {
            PRIVACY -> {
                fragment.sharedPrefsHandler.setPrivacyPolicyStatus(false)
                fragment.context?.let { Toast.makeText(it, fragment.getString(Strings.prefs_privacy), Toast.LENGTH_SHORT).show() }
            }
            GDPR -> { SettingsFragment.showConsentForm(fragment, preference) }
            POLICY -> {
                val policyUrl = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(fragment.getString(Strings.privacyUrl))
                }
                fragment.startActivity(policyUrl)
                fragment.context?.let { Toast.makeText(it, fragment.getString(Strings.prefs_policy), Toast.LENGTH_SHORT).show() }
            }
        }
        // Returns true so the click counts as handled, even when kind matches none of the three
        // constants and nothing runs.
        return true
    }

    companion object {
        const val POLICY = 0
        const val GDPR = 1
        const val PRIVACY = 2
    }
}
