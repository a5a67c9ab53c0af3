package consent.form;

import androidx.annotation.RecentlyNonNull;

public interface LoadFailureListener {

	/**
	 * Invoked when form load fails.
	 */
	void onConsentFormLoadFailure(@RecentlyNonNull FormError formError);
}
