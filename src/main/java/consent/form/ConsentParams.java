package consent.form;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

/**
 * The parameters used by the consent SDK to collect user consent.
 */
public final class ConsentParams {

	private final boolean tagForUnderAge;
	private final DebugSettings debugSettings;
	private final String publisherId;

	/**
	 * Builder for {@link ConsentParams}.
	 */
	public static final class ConsentParamsBuilder {

		private boolean tagForUnderAge = false;
		/**
		 * Stays null unless set, so getDebugSettings() may return null.
		 */
		private DebugSettings debugSettings = null;
		private String publisherId = null;

		@RecentlyNonNull
		public final void setDebugSettings(
			DebugSettings debugSettings
		) {
			this.debugSettings = debugSettings;
		}
	}

	/**
	 * Values are copied at construction, so later builder changes do not affect this instance.
	 */
	public ConsentParams(ConsentParamsBuilder consentParamsBuilder) {
		this.tagForUnderAge = consentParamsBuilder.tagForUnderAge;
		this.debugSettings = consentParamsBuilder.debugSettings;
		this.publisherId = consentParamsBuilder.publisherId;
	}

	/**
	 * Returns settings used to configure a debug consent SDK implementation.
	 */
	@RecentlyNullable
	public final DebugSettings getDebugSettings() {
		return debugSettings;
	}

	/**
	 * Whether the requester is tagged for users under the age of consent.
	 */
	public final boolean isTagForUnderAge() {
		return tagForUnderAge;
	}

	/**
	 * Returns the publisher ID.
	 */
	@RecentlyNullable
	public final String getPublisherId() {
		return publisherId;
	}
}
