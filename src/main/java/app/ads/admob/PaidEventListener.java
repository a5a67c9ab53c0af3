/*
 * Adapts one object to several callbacks: consent-info success, native ad loaded, ad paid event, a
 * synchronized critical section, an m_2.a_2 function over a database, and a task continuation. The
 * constructor stores a kind, an owner and an argument. Most callbacks cast owner and argument to
 * the types they need and forward them to a static method on the owner's class, so the values
 * given at construction must match the callback that will actually fire.
 */
package app.ads.admob;

import app.ads.handlers.AdMobNativeHandler;
import app.wallpapers.unicorn.view.view_holders.BannerAdViewHolder;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.i_2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.k_2;
import com.google.android.datatransport.runtime.scheduling.persistence.m_2;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import ads.Ads;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Date;
import java.util.HashMap;

// One class serves several callbacks; kind selects what the shared methods do.
public final class PaidEventListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, NativeAd.OnNativeAdLoadedListener, OnPaidEventListener, SynchronizationGuard.CriticalSection, m_2.a_2, Continuation {
    /**
     * Read only by execute and then; the other callbacks ignore it.
     */
    public final int kind;
    /**
     * Its expected type differs per callback, so a wrong pairing fails with ClassCastException
     * only when the callback runs.
     */
    public final Object owner;
    /**
     * Second value for the callback: an SQL string in apply, events or a map in execute, a String
     * or Ads value for the ad callbacks, a Date, map or Task in then.
     */
    public final Object argument;

    public PaidEventListener(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object apply(Object holder) {
        SQLiteDatabase database = (SQLiteDatabase)holder;
        m_2 eventStore = (m_2) this.owner;
        eventStore.getClass();
        // Runs the caller's SQL first, before the retry-limit sweep below.
        database.compileStatement((String)this.argument).execute();
        // Counts events with 16 or more attempts per transport name; for example two such rows for
        // one transport and one for another yield two reports, with counts 2 and 1.
        Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
        try {
            while (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                String transportName = cursor.getString(1);
                eventStore.d(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, transportName);
            }
        } finally {
            // Closed in finally so the cursor is released even if reporting throws.
            cursor.close();
        }
        // Uses the same threshold as the count above, so the deleted rows are those just reported;
        // the count must come first, since afterwards the rows are gone.
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    @Override
    public Object execute() {
        // Kind 3 reads argument as an Iterable; every other kind reads it as a HashMap, so an
        // unintended kind fails on the cast.
        switch (kind) {
            case 3:
                Iterable events = (Iterable)this.argument;
                k_2.e((k_2) this.owner, events);
                return null;
            default:
                HashMap values = (HashMap)this.argument;
                k_2.h((k_2) this.owner, values);
                return null;
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // Kind 0 makes the dismiss path show the privacy prompt, with argument supplying the
        // handler holder.
        ConsentFormCallback dismissListener = new ConsentFormCallback((androidx.privacysandbox.ads.adservices.java.internal.a_2)argument, 0);
        ConsentForm.OnConsentFormDismissedListener listener = dismissListener;
        i_2 activity = (i_2) owner;
        // When ads can already be requested, the dismiss callback runs at once with a null error,
        // which kind 0 ignores.
        if (zza.zza(activity).zzb().canRequestAds()) {
            dismissListener.onConsentFormDismissed(null);
        } else {
            // Otherwise the same callback goes to zzb twice, inside a zzbl built from the activity
            // and as a method reference, so either route ends in the kind 0 branch.
            zzbn consentStore = zza.zza(activity).zzc();
            zzcr.zza();
            consentStore.zzb(new zzbl(activity, dismissListener), listener::onConsentFormDismissed);
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Ignores kind; owner must be an AdMobNativeHandler and argument a String.
        AdMobNativeHandler.onNativeAdLoaded((AdMobNativeHandler)this.owner, (String)this.argument, nativeAd);
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Ignores kind; owner must be a BannerAdViewHolder and argument an Ads value.
        BannerAdViewHolder.logAdValue((BannerAdViewHolder)this.owner, (Ads)this.argument, adValue);
    }

    @Override
    public Object then(Task task) {
        // Kinds 6 and 7 both target ConfigFetchHandler, with a Date and a HashMap argument
        // respectively; any other kind expects a ConfigRealtimeHttpClient owner and a Task
        // argument.
        switch (kind) {
            case 6:
                return ConfigFetchHandler.c((ConfigFetchHandler)this.owner, (Date)this.argument, task);
            case 7:
                return ConfigFetchHandler.d((ConfigFetchHandler)this.owner, (HashMap)this.argument, task);
            default:
                return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient)this.owner, (Task)this.argument, task);
        }
    }
}
