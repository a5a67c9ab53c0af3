package consent.form;

import androidx.annotation.RecentlyNonNull;

/**
 * FormError provides error code and message describe what error occurred.
 */
public final class FormError {

	private final int errorCode;
	@RecentlyNonNull
	private final String message;

	/**
	 * Stores the code and message exactly as given, without checking either.
	 */
	public FormError(
		int errorCode,
		@RecentlyNonNull String message
	) {
		this.errorCode = errorCode;
		this.message = message;
	}

	/**
	 * Provides the message describing what error occurred.
	 */
	@RecentlyNonNull
	public final String getMessage() {
		return message;
	}
}
