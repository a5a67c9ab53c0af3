// Stand-in for the UMP consent SDK (com.google.android.ump; not served here, its servers can't be reached).
package com.google.android.ump;

import androidx.annotation.NonNull;

/**
 * The parameters used by the consent SDK to collect user consent.
 */
public final class ConsentRequestParameters {

	private final boolean tagForUnderAge;
	private final ConsentDebugSettings debugSettings;
	private final String publisherId;

	/**
	 * Builder for {@link ConsentRequestParameters}.
	 */
	public static final class Builder {

		/**
		 * There is no setter here, so it stays false; the SDK's builder has
		 * setTagForUnderAgeOfConsent.
		 */
		private boolean tagForUnderAge = false;
		/**
		 * Stays null unless set, so getDebugSettings() may return null.
		 */
		private ConsentDebugSettings debugSettings = null;
		private String publisherId = null;

		@NonNull
		public final Builder setConsentDebugSettings(
			ConsentDebugSettings debugSettings
		) {
			this.debugSettings = debugSettings;
			return this;
		}

		@NonNull
		public final ConsentRequestParameters build() {
			return new ConsentRequestParameters(this);
		}
	}

	/**
	 * Values are copied at construction, so later builder changes do not affect this instance.
	 */
	private ConsentRequestParameters(Builder consentParamsBuilder) {
		this.tagForUnderAge = consentParamsBuilder.tagForUnderAge;
		this.debugSettings = consentParamsBuilder.debugSettings;
		this.publisherId = consentParamsBuilder.publisherId;
	}
}
