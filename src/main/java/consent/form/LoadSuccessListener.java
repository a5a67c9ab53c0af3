package consent.form;

import androidx.annotation.RecentlyNonNull;

public interface LoadSuccessListener {

	/**
	 * Invoked when form load succeeds.
	 */
	void onConsentFormLoadSuccess(@RecentlyNonNull ConsentForm consentForm);
}
