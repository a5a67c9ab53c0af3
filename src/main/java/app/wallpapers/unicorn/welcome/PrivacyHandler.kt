/*
 * Sets up the accept, deny and privacy-link buttons, then asks the consent manager to gather
 * consent and shows the privacy prompt from its callback. A stored or fresh acceptance hides the
 * privacy panel, shows the loading panel, saves the accepted flag and calls onPrivacyDone. Denial
 * saves a false flag and asks whether to close the app, and confirming that closes the task's
 * activities through finishAffinity.
 */
package app.wallpapers.unicorn.welcome

import app.ads.admob.ConsentManager
import app.core.custom.extensions.setGone
import app.core.custom.extensions.setOnClickAction
import app.core.custom.extensions.setVisible
import app.wallpapers.unicorn.view.activity.DismissDialogListener
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonHighlightAnimation
import logging.Logger
import app.prefs.SharedPrefsHandler
import app.res2.Strings
import ui.createBalloon
import app.ui.binding.LoadingPrivacyBinding

/**
 * Handles the privacy prompt and the consent flow shown on the welcome screen.
 */
internal class PrivacyHandler(
    private val binding: LoadingPrivacyBinding,
    private val consentManager: ConsentManager,
    private val sharedPrefsHandler: SharedPrefsHandler,
    private val activity: AppCompatActivity,
    private val onPrivacyDone: () -> Unit
) {
    private val log = Logger(false, PrivacyHandler::class.java.simpleName)

    /**
     * Listeners are attached before consent gathering starts, so the buttons already respond when
     * the callback makes the privacy panel visible.
     */
    init {

        // Privacy buttons
        binding.privacyBinding.btnAccept.setOnClickAction { onPrivacyAccepted() }
        binding.privacyBinding.btnDeny.setOnClickAction { showExitDialog() }
        binding.privacyBinding.btnPrivacyLink.setOnClickAction { openPrivacyPolicy() }
        // showPrivacyPrompt is reached only through this callback, and it reads no consent result,
        // so the same prompt logic runs whatever the consent outcome.
        consentManager.gatherConsent(activity) { showPrivacyPrompt() }
    }

    /**
     * Runs both for a tap and when a stored acceptance is found, so onPrivacyDone fires in either
     * case; the flag is written again even when it is already true.
     */
    fun onPrivacyAccepted() {
        log.logI("Privacy accepted")
        binding.privacyContainer.setGone()
        binding.loadingContainer.setVisible()
        sharedPrefsHandler.setPrivacyPolicyStatus(true)
        onPrivacyDone()
    }

    private fun showPrivacyPrompt() {
        // A stored acceptance skips the panel and tooltip entirely and goes straight on to
        // onPrivacyDone.
        if (sharedPrefsHandler.isPrivacyPolicyAccepted()) {
            onPrivacyAccepted()
        } else {
            binding.privacyContainer.setVisible()
            val tooltip =
                activity.createBalloon(
                    text = activity.getString(Strings.privacyMessage),
                    durationMs = 20000L,
                    animation = BalloonAnimation.CIRCULAR,
                    highlightAnimation = BalloonHighlightAnimation.HEARTBEAT
                )
            // The tooltip is anchored below the accept button; durationMs 20000 keeps it up for 20
            // seconds.
            tooltip.showAsDropDown(binding.privacyBinding.btnAccept)
        }

        // These two checks only log and change no state, and they run after either branch above.
        if (consentManager.canRequestAds()) {
            log.logI("Ads can be requested")
        } else log.logI("Cannot request ads")

        if (consentManager.isPrivacyOptionsRequired()) {
            log.logI("Privacy options required")
        } else log.logI("Privacy options not required")
    }

    private fun openPrivacyPolicy() {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(Strings.privacyUrl))))
    }

    private fun showExitDialog() {
        log.logI("User denied privacy policy, showing exit dialog")
        // The false flag is saved before the dialog appears, so it stays recorded even if the user
        // picks No and stays.
        sharedPrefsHandler.setPrivacyPolicyStatus(false)
        val builder = MaterialAlertDialogBuilder(activity)
        builder.setTitle(activity.getString(Strings.dialogCloseTheAppTitle))
        builder.setMessage(activity.getString(Strings.dialogCloseTheAppMessage))
        builder.setPositiveButton(activity.getString(Strings.yes), WelcomeDialogClickListener(this))
        builder.setNegativeButton(activity.getString(Strings.no), DismissDialogListener(1))
        builder.create().show()
    }

    /** Closes the app when the user confirms leaving. */
    private class WelcomeDialogClickListener(handler: PrivacyHandler) :
        DialogInterface.OnClickListener {
        private val handler = handler

        /**
         * Dismisses the dialog first; finishAffinity then finishes this activity and those below
         * it in the task that share its affinity.
         */
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            handler.activity.finishAffinity()
        }
    }
}
