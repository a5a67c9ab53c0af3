/*
 * Opens MainActivity directly, without the welcome flow, switches the bottom navigation to
 * Settings, and clicks preferences by key. The tests check that the privacy reset clears
 * acceptance, that the GDPR entry behaves differently before and after consent is gathered, and
 * that the policy entry opens the privacy URL. idle() advances the main looper by one second after
 * each step.
 */
package app.wallpapers.unicorn.view.settings

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import app.prefs.SharedPrefsHandler
import app.res2.Ids
import app.res2.Strings
import app.wallpapers.unicorn.view.activity.MainActivity
import com.google.android.ump.UserMessagingPlatform
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsFragmentTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun openSettings(): Pair<MainActivity, SettingsFragment> {
        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        idle()
        // Selecting the item switches the nav host to Settings, which the next idle() lets
        // complete.
        activity.binding.bottomNavigationView.selectedItemId = Ids.settingsFragment
        idle()
        val host = activity.supportFragmentManager.findFragmentById(Ids.fragmentContainerView) as NavHostFragment
        return activity to host.childFragmentManager.fragments.first() as SettingsFragment
    }

    /**
     * Fails the test with a null error if no preference has that key.
     */
    private fun SettingsFragment.click(key: String) = findPreference<Preference>(key)!!.performClick()

    @Test
    fun resetPrivacyClearsTheAcceptanceSoThePromptShowsAgain() {
        val (activity, settings) = openSettings()
        // Acceptance is set to true first, so the click has something to clear.
        SharedPrefsHandler(activity).setPrivacyPolicyStatus(true)
        settings.click("prefs_privacy")
        assertFalse(SharedPrefsHandler(activity).isPrivacyPolicyAccepted())
    }

    @Test
    fun theGdprEntryShowsTheFormWhenThereIsOneAndAToastWhenNot() {
        val (activity, settings) = openSettings()
        settings.click("prefs_gdpr")
        // With no consent gathered yet, the entry only shows the prefs_gdpr text as a toast, and
        // ads cannot be requested.
        assertEquals(activity.getString(Strings.prefs_gdpr), ShadowToast.getTextOfLatestToast())
        assertFalse(UserMessagingPlatform.getConsentInformation(activity).canRequestAds())

        // Gathers consent through the fragment's own consent manager with an empty callback, after
        // which ads can be requested.
        settings.consentManager.gatherConsent(activity) {}
        idle()
        // Clears earlier toasts, so the count below reflects only the second click.
        ShadowToast.reset()
        settings.click("prefs_gdpr")
        idle()
        assertEquals(0, ShadowToast.shownToastCount())
        assertTrue(UserMessagingPlatform.getConsentInformation(activity).canRequestAds())
    }

    @Test
    fun thePolicyEntryOpensThePrivacyUrl() {
        val (activity, settings) = openSettings()
        settings.click("prefs_policy")
        // Takes the next activity intent that the click started.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(activity.getString(Strings.privacyUrl), opened.dataString)
    }
}
