/*
 * Keeps the native core running inside a foreground service. On each start it rebuilds SDK state,
 * posts the notification, gives the core the current network, follows later network changes
 * through a default-network callback, starts the core, and then publishes stats every second on
 * the main thread. onDestroy undoes the timer and the callback. The Companion builds and refreshes
 * the one ongoing notification for every SDK status, using the SDK's own Status type rather than
 * the core's enum.
 */
package dev.velnetor.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import uniffi.sdk.Core;
import uniffi.sdk.Network;

import x1.k_2;

/**
 * Runs the core in the foreground: feeds it every network change and publishes stats each second.
 */
public final class VelnetorService extends Service {
    public static final Companion Companion = new Companion();
    private static final String CHANNEL = "velnetor";
    private static final int NOTIFICATION_ID = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself 1000 ms after each run, so stats keep flowing until onDestroy removes it from
     * the handler.
     */
    private final Runnable publishStats = new Runnable() {
        @Override
        public void run() {
            Velnetor.INSTANCE.publishStats$sdk_release();
            handler.postDelayed(this, 1_000L);
        }
    };
    /**
     * Stays null when onStartCommand exits early, which is why onDestroy checks it.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Velnetor velnetor = Velnetor.INSTANCE;
        // After a process restart only the settings saved by start() are left.
        if (!velnetor.restore$sdk_release(this)) {
            stopSelf();
            // START_NOT_STICKY keeps the system from recreating a service that has nothing to
            // restore.
            return START_NOT_STICKY;
        }
        // The notification is built from the SDK's current status before any core work, so the
        // service is in the foreground before anything slow runs.
        startForeground(NOTIFICATION_ID, Companion.build(this, (Status) velnetor.getStatus().getValue()));
        Core core = velnetor.core$sdk_release();
        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        android.net.Network active = connectivity.getActiveNetwork();
        // Seeds the core with the network that is active now, before the callback exists and
        // before start(). With no active network, it sends a null handle and all flags false.
        core.setNetwork(network(active, active == null ? null : connectivity.getNetworkCapabilities(active)));
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(android.net.Network network, NetworkCapabilities capabilities) {
                core.setNetwork(network(network, capabilities));
            }

            @Override
            public void onLost(android.net.Network network) {
                // A lost network is reported with the same all-false, null-handle value used when
                // there is no network at all.
                core.setNetwork(network(null, null));
            }
        };
        connectivity.registerDefaultNetworkCallback(networkCallback);
        // Starts only after the first setNetwork, so the core begins with known network
        // conditions.
        core.start();
        handler.post(publishStats);
        // START_STICKY lets the system recreate the service; that path goes through
        // restore$sdk_release above.
        return START_STICKY;
    }

    /**
     * Converts Android's view of the network into the core's Network. Null capabilities make every
     * flag false. metered means the NOT_METERED capability is missing. For example, unmetered
     * Wi-Fi gives wifi true, metered false and vpn false.
     */
    private static Network network(android.net.Network network, NetworkCapabilities caps) {
        return new Network(network == null ? null : new k_2(network.getNetworkHandle()),
                caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI),
                caps != null && !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED),
                caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN), null);
    }

    @Override
    public void onDestroy() {
        // Removing the pending post stops the one-second loop; without it the runnable would keep
        // rescheduling after the service is gone.
        handler.removeCallbacks(publishStats);
        if (networkCallback != null) {
            getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkCallback);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static final class Companion {
        private Companion() { }

        // STOPPED removes the notification.
        public final void refreshNotification$sdk_release(Context context, Status status) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (status == Status.STOPPED) {
                manager.cancel(NOTIFICATION_ID);
            } else {
                manager.notify(NOTIFICATION_ID, build(context, status));
            }
        }

        /**
         * Creates the channel on every build, so it always exists before notify or startForeground
         * uses it; re-creating the same id does not add a second channel. The title falls back to
         * a resource when the SDK gives none. PAUSED replaces the SDK text with a paused message.
         */
        final Notification build(Context context, Status status) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.velnetor_notification_channel), NotificationManager.IMPORTANCE_LOW));
            String title = Velnetor.INSTANCE.getNotificationTitle();
            return new Notification.Builder(context, CHANNEL)
                    .setSmallIcon(R.drawable.velnetor_ic_share)
                    .setContentTitle(title != null ? title : context.getString(R.string.velnetor_notification_title))
                    .setContentText(status == Status.PAUSED ? context.getString(R.string.velnetor_notification_paused)
                            : Velnetor.INSTANCE.getNotificationText())
                    .setOngoing(true)
                    .build();
        }
    }
}
