/*
 * Consent-form dismiss listener whose kind chooses between showing the privacy prompt and passing
 * the form error to the settings screen.
 */
package app.ads.admob;

import app.wallpapers.unicorn.view.settings.SettingsFragment;
import app.wallpapers.unicorn.welcome.PrivacyHandler;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final int kind;
    public final Object owner;

    /**
     * Argument order is owner then kind, the reverse of PaidEventListener.
     */
    public ConsentFormCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // Kind 0 ignores formError and reads the PrivacyHandler from field b of the owner; any
        // other kind hands formError to SettingsFragment.
        switch (kind) {
            case 0:
                PrivacyHandler.showPrivacyPrompt((PrivacyHandler) ((androidx.privacysandbox.ads.adservices.java.internal.a_2)this.owner).b);
                return;
            default:
                SettingsFragment.onConsentFormError((SettingsFragment) this.owner, formError);
                return;
        }
    }
}
