// Stand-in for the UMP consent SDK (com.google.android.ump; not served here, its servers can't be reached).
package com.google.android.ump;

import androidx.annotation.NonNull;

public interface OnConsentFormLoadFailureListener {

	/**
	 * Invoked when form load fails.
	 */
	void onConsentFormLoadFailure(@NonNull FormError formError);
}
