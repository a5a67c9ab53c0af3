package consent.form;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.consent_sdk.zzcl;
import com.google.android.gms.internal.consent_sdk.zzct;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings used to configure debugging of the consent SDK.
 */
public final class DebugSettings {

	private final int debugGeography;
	private final boolean debugDevice;

	/**
	 * Builder for {@link DebugSettings}.
	 */
	public static final class DebugSettingsBuilder {
		private final Context context;

		private final List testDeviceIds = new ArrayList();
		private int debugGeography = 0;
		private boolean forceDebugDevice = false;

		/**
		 * Creates a builder holding the application {@link Context}.
		 */
		public DebugSettingsBuilder(@RecentlyNonNull Context context) {
			// Keeps the application context rather than the given one, so the builder does not
			// hold on to an activity.
			this.context = context.getApplicationContext();
		}

		/**
		 * Return a {@link DebugSettings} object with the current {@link
		 * DebugSettingsBuilder} options.
		 */
		@RecentlyNonNull
		public final DebugSettings build() {
			// Either of the first two checks, or the forced flag, marks this as a debug device.
			boolean debugDevice = zzct.zza(true) || testDeviceIds.contains(zzcl.zza(context));
			if (!debugDevice) {
				debugDevice = forceDebugDevice;
			}

			return new DebugSettings(debugDevice, this);
		}
	}

	/**
	 * Copies only the geography from the builder; the device flag comes in already computed by
	 * build().
	 */
	public DebugSettings(boolean debugDevice, DebugSettingsBuilder debugSettingsBuilder) {
		this.debugDevice = debugDevice;
		this.debugGeography = debugSettingsBuilder.debugGeography;
	}

	/**
	 * Returns the debug geography value.
	 */
	public final int getDebugGeography() {
		return debugGeography;
	}

	/**
	 * Whether we are in debug device mode. A debug device mode implies we are
	 * on a device registered as a test device, or otherwise enabled debug
	 * mode.
	 */
	public final boolean isDebugDevice() {
		return debugDevice;
	}
}
