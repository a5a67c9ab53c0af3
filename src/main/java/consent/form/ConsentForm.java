package consent.form;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

/**
 * Provides a platform for presenting forms used to collect user consent.
 */
public interface ConsentForm {

	/**
	 * Callback invoked when the form is dismissed.
	 */
	public interface ConsentFormCallback {

		/**
		 * This argument has no non-null mark, unlike the arguments of the load listeners.
		 */
		void onDismissed(FormError formError);
	}

	/**
	 * Shows the form to the user.
	 *
	 * @param activity                   the activity used to show the form.
	 * @param consentFormCallback        the callback to handle the form that was
	 *                                   presented.
	 */
	void show(
		@RecentlyNonNull Activity activity,
		@RecentlyNonNull ConsentFormCallback consentFormCallback
	);
}
