// Stand-in for the UMP consent SDK (com.google.android.ump; not served here, its servers can't be reached).
package com.google.android.ump;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Provides a platform for presenting forms used to collect user consent.
 */
public interface ConsentForm {

	/**
	 * Callback invoked when the form is dismissed.
	 */
	public interface OnConsentFormDismissedListener {

		/**
		 * This argument has no non-null mark, unlike the arguments of the load listeners.
		 */
		void onConsentFormDismissed(@Nullable FormError formError);
	}

	/**
	 * Shows the form to the user.
	 *
	 * @param activity                   the activity used to show the form.
	 * @param consentFormCallback        the callback to handle the form that was
	 *                                   presented.
	 */
	void show(
		@NonNull Activity activity,
		@NonNull OnConsentFormDismissedListener consentFormCallback
	);
}
