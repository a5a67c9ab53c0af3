// Stand-in for the UMP consent SDK (com.google.android.ump; not served here, its servers can't be reached).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;

/**
 * No network: an info update always succeeds and makes the consent form available; showing the
 * form counts as the user's consent and then calls its dismissed listener. The status is kept in
 * the app's preferences, so it outlives the process as the real one does. Callbacks come on the
 * main thread.
 */
public final class UserMessagingPlatform {
    private static final int UNKNOWN = 0;
    private static final int REQUIRED = 2;
    private static final int OBTAINED = 3;

    private UserMessagingPlatform() {
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    @NonNull
    public static ConsentInformation getConsentInformation(@NonNull Context context) {
        return new StoredConsent(context);
    }

    public static void loadConsentForm(@NonNull Context context, @NonNull OnConsentFormLoadSuccessListener onSuccess,
            @NonNull OnConsentFormLoadFailureListener onFailure) {
        StoredConsent consent = new StoredConsent(context);
        post(() -> {
            if (consent.isConsentFormAvailable()) {
                onSuccess.onConsentFormLoadSuccess((activity, listener) -> {
                    consent.setStatus(OBTAINED);
                    post(() -> listener.onConsentFormDismissed(null));
                });
            } else {
                onFailure.onConsentFormLoadFailure(new FormError(3, "Request consent information first"));
            }
        });
    }

    public static void loadAndShowConsentFormIfRequired(@NonNull Activity activity,
            @NonNull ConsentForm.OnConsentFormDismissedListener listener) {
        // The form is loaded here whenever consent is not obtained, not only when it is required
        // as in the SDK.
        if (new StoredConsent(activity).canRequestAds()) {
            listener.onConsentFormDismissed(null);
        } else {
            showPrivacyOptionsForm(activity, listener);
        }
    }

    public static void showPrivacyOptionsForm(@NonNull Activity activity,
            @NonNull ConsentForm.OnConsentFormDismissedListener listener) {
        loadConsentForm(activity, form -> form.show(activity, listener), listener::onConsentFormDismissed);
    }

    private static final class StoredConsent implements ConsentInformation {
        private final SharedPreferences prefs;

        StoredConsent(Context context) {
            prefs = context.getApplicationContext().getSharedPreferences("com.google.android.ump.stub", Context.MODE_PRIVATE);
        }

        int status() {
            return prefs.getInt("consent_status", UNKNOWN);
        }

        void setStatus(int status) {
            prefs.edit().putInt("consent_status", status).apply();
        }

        @Override
        public void requestConsentInfoUpdate(@NonNull Activity activity, @NonNull ConsentRequestParameters params,
                @NonNull OnConsentInfoUpdateSuccessListener onSuccess, @NonNull OnConsentInfoUpdateFailureListener onFailure) {
            // The parameters are ignored, unlike the SDK, which sends them with its request.
            post(() -> {
                if (status() == UNKNOWN) setStatus(REQUIRED);
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public boolean canRequestAds() {
            // Only obtained consent allows ads here, while the SDK also allows them when consent
            // is not required, a status this stub never sets.
            return status() == OBTAINED;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return status() != UNKNOWN;
        }

        @NonNull
        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return status() == UNKNOWN ? PrivacyOptionsRequirementStatus.UNKNOWN : PrivacyOptionsRequirementStatus.REQUIRED;
        }
    }
}
