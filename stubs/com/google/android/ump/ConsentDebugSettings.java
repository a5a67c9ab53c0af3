// Stand-in for the UMP consent SDK (com.google.android.ump; not served here, its servers can't be reached).
package com.google.android.ump;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings used to configure debugging of the consent SDK.
 */
public final class ConsentDebugSettings {

	private final int debugGeography;
	private final boolean debugDevice;

	/**
	 * Builder for {@link ConsentDebugSettings}.
	 */
	public static final class Builder {
		private final Context context;

		private final List testDeviceIds = new ArrayList();
		/**
		 * There is no setter here, so geography stays 0 and no test device is ever listed, unlike
		 * the SDK's builder.
		 */
		private int debugGeography = 0;
		private boolean forceDebugDevice = false;

		/**
		 * Creates a builder holding the application {@link Context}.
		 */
		public Builder(@NonNull Context context) {
			// Keeps the application context rather than the given one, so the builder does not
			// hold on to an activity.
			this.context = context.getApplicationContext();
		}

		/**
		 * Return a {@link ConsentDebugSettings} object with the current {@link
		 * Builder} options.
		 */
		@NonNull
		public final ConsentDebugSettings build() {
			// A listed test device, or the forced flag, marks this as a debug device.
			boolean debugDevice = !testDeviceIds.isEmpty();
			if (!debugDevice) {
				debugDevice = forceDebugDevice;
			}

			return new ConsentDebugSettings(debugDevice, this);
		}
	}

	/**
	 * Copies only the geography from the builder; the device flag comes in already computed by
	 * build().
	 */
	private ConsentDebugSettings(boolean debugDevice, Builder debugSettingsBuilder) {
		this.debugDevice = debugDevice;
		this.debugGeography = debugSettingsBuilder.debugGeography;
	}
}
