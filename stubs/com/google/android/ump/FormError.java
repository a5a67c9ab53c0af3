// Stand-in for the UMP consent SDK (com.google.android.ump; not served here, its servers can't be reached).
package com.google.android.ump;

import androidx.annotation.NonNull;

/**
 * FormError provides error code and message describe what error occurred.
 */
public final class FormError {

	private final int errorCode;
	@NonNull
	private final String message;

	/**
	 * Stores the code and message exactly as given, without checking either.
	 */
	public FormError(
		int errorCode,
		@NonNull String message
	) {
		this.errorCode = errorCode;
		this.message = message;
	}

	/**
	 * Provides the message describing what error occurred.
	 */
	@NonNull
	public final String getMessage() {
		return message;
	}
}
