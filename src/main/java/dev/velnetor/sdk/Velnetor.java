package dev.velnetor.sdk;

import K0.c_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import java.io.File;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import uniffi.sdk.Config;
import uniffi.sdk.Core;
import uniffi.sdk.Listener;

/**
 * All state is static and process-wide; init() must run before any method that reaches
 * requireContext$sdk_release().
 */
public final class Velnetor {

    private static Context context;
    private static String partnerKey;
    private static String notificationTitle;
    private static String notificationText;
    private static String endpoint = "relay.sdk-gateway.example:443";
    private static Core core;
    private static final String PREF_PARTNER_KEY = "partner_key";
    private static final String PREF_ENDPOINT = "endpoint";
    public static final Velnetor INSTANCE = new Velnetor();

    private static final MutableStateFlow statusFlow = StateFlowKt.MutableStateFlow(Status.STOPPED);
    private static final MutableStateFlow statsFlow = StateFlowKt.MutableStateFlow(new Stats(0, 0, 0, 0, false));
    private static final StateFlow status = FlowKt.asStateFlow(statusFlow);

    private static final Flow stats = FlowKt.asStateFlow(statsFlow);

    private Velnetor() { }

    public final void init(Context context, String partnerKey) {
        // The application context is kept so the static field never holds an Activity.
        Velnetor.context = context.getApplicationContext();
        Velnetor.partnerKey = partnerKey;
    }

    public final String getNotificationTitle() {
        return notificationTitle;
    }

    public final void setNotificationTitle(String title) {
        notificationTitle = title;
    }

    public final String getNotificationText() {
        return notificationText;
    }

    public final void setNotificationText(String text) {
        notificationText = text;
    }

    public final String getEndpoint() {
        return endpoint;
    }

    public final void setEndpoint(String endpoint) {
        Velnetor.endpoint = endpoint;
    }

    public final StateFlow getStatus() {
        return status;
    }

    public final Flow getStats() {
        return stats;
    }

    public final boolean hasConsent() {
        return Consent.INSTANCE.granted(requireContext$sdk_release());
    }

    public final void requestConsent(Activity activity) {
        activity.startActivity(new Intent(activity, ConsentActivity.class));
    }

    public final void revokeConsent() {
        // Sharing stops before consent is cleared.
        stop();
        Consent.INSTANCE.set$sdk_release(requireContext$sdk_release(), false);
    }

    public final void start() {
        Context context = requireContext$sdk_release();
        if (!Consent.INSTANCE.granted(context)) {
            throw new IllegalStateException("Velnetor.start() called without user consent");
        }
        // Saved so restore$sdk_release() can rebuild the partner key and endpoint when only a
        // context is at hand.
        context.getSharedPreferences(Consent.PREFS, Context.MODE_PRIVATE).edit()
                .putString(PREF_PARTNER_KEY, partnerKey)
                .putString(PREF_ENDPOINT, endpoint)
                .apply();
        c_2.b(context, new Intent(context, VelnetorService.class));
    }

    public final void stop() {
        Context context = requireContext$sdk_release();
        context.stopService(new Intent(context, VelnetorService.class));
        // core stays cached after stop(), so a later start() reuses the same instance.
        if (core != null) {
            core.stop();
        }
    }

    // Restores the context and settings saved by start(); false if nothing was saved.
    public final boolean restore$sdk_release(Context context) {
        // Returns true when already initialised, even if start() never saved settings.
        if (Velnetor.context != null) {
            return true;
        }
        var prefs = context.getSharedPreferences(Consent.PREFS, Context.MODE_PRIVATE);
        String key = prefs.getString(PREF_PARTNER_KEY, null);
        if (key == null) {
            return false;
        }
        init(context, key);
        // A missing saved endpoint keeps the current value, initially the built-in default.
        String saved = prefs.getString(PREF_ENDPOINT, null);
        if (saved != null) {
            endpoint = saved;
        }
        return true;
    }

    // Pushes the core's current counters to the stats flow.
    public final void publishStats$sdk_release() {
        Core core = Velnetor.core;
        if (core == null) {
            return;
        }
        uniffi.sdk.Stats s = core.stats();
        // A null snapshot leaves the previous stats in place.
        if (s != null) {
            statsFlow.setValue(new Stats(
                    s.getTxBytes_s_VKNKU(), s.getRxBytes_s_VKNKU(), s.getFlowsTotal_s_VKNKU(),
                    s.getActiveFlows_s_VKNKU(), s.getConnected()));
        }
    }

    public final Context requireContext$sdk_release() {
        if (context == null) {
            throw new IllegalStateException("Velnetor.init() must be called first");
        }
        return context;
    }

    public final Core core$sdk_release() {
        if (core != null) {
            return core;
        }
        Context context = requireContext$sdk_release();
        // Under the no-backup directory, so core data is excluded from backups; mkdirs() is
        // harmless when it already exists.
        File dataDir = new File(context.getNoBackupFilesDir(), "velnetor");
        dataDir.mkdirs();
        // partnerKey and endpoint are read only here, so later changes do not reach an existing
        // core.
        Config config = new uniffi.sdk.Config(partnerKey, endpoint, dataDir.getAbsolutePath(),
                "android");
        Core created = new Core(config, new CoreListener(context));
        core = created;
        return created;
    }

    // Upper bound for holding the reconnect wake lock; the next status other than
    // connecting releases it earlier.
    private static final long RECONNECT_WAKE_LOCK_MS = 30_000L;

    public static final class CoreListener implements Listener {

        private final Context context;
        private final PowerManager.WakeLock reconnecting;

        public CoreListener(Context context) {
            this.context = context;
            PowerManager.WakeLock lock = context.getSystemService(PowerManager.class)
                    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "velnetor:reconnect");
            // Not reference counted, so repeated CONNECTING calls renew the timeout and one
            // release() frees it.
            lock.setReferenceCounted(false);
            reconnecting = lock;
        }

        @Override
        public String integrityToken(String nonce) {
            return Integrity.INSTANCE.token(context, nonce);
        }

        @Override
        public void onStatus(uniffi.sdk.Status status) {
            if (status == uniffi.sdk.Status.CONNECTING) {
                // Bounded by RECONNECT_WAKE_LOCK_MS so a stalled reconnect cannot keep the CPU
                // awake indefinitely.
                reconnecting.acquire(RECONNECT_WAKE_LOCK_MS);
            } else if (reconnecting.isHeld()) {
                reconnecting.release();
            }

            Status mapped = switch (status) {
                case SHARING -> Status.SHARING;
                case CONNECTING -> Status.CONNECTING;
                // Every pause reason from the core collapses to PAUSED; the cause is not exposed
                // through status.
                case NO_WIFI, METERED, VPN, REJECTED -> Status.PAUSED;
                case STOPPED -> Status.STOPPED;
            };
            statusFlow.setValue(mapped);
            // The notification is built from the flow's value after this update.
            VelnetorService.Companion.refreshNotification$sdk_release(context,
                    (Status) statusFlow.getValue());
        }
    }
}
