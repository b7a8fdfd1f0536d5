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
 * Foreground service that runs the core: it feeds the core each network change and publishes stats
 * every second while it runs.
 */
public final class VelnetorService extends Service {
    public static final Companion Companion = new Companion();
    private static final String CHANNEL = "velnetor";
    private static final int NOTIFICATION_ID = 1;
    private static final long STATS_INTERVAL_MS = 1_000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable publishStats = new Runnable() {
        @Override
        public void run() {
            Velnetor.INSTANCE.publishStats$sdk_release();
            handler.postDelayed(this, STATS_INTERVAL_MS);
        }
    };
    private ConnectivityManager.NetworkCallback networkCallback;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Velnetor velnetor = Velnetor.INSTANCE;
        // Started again after the process died: the settings saved by start() bring the SDK back.
        if (!velnetor.restore$sdk_release(this)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        startForeground(NOTIFICATION_ID, Companion.build(this, (Status) velnetor.getStatus().getValue()));
        Core core = velnetor.core$sdk_release();
        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        android.net.Network active = connectivity.getActiveNetwork();
        core.setNetwork(network(active, active == null ? null : connectivity.getNetworkCapabilities(active)));
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(android.net.Network network, NetworkCapabilities capabilities) {
                core.setNetwork(network(network, capabilities));
            }

            @Override
            public void onLost(android.net.Network network) {
                core.setNetwork(network(null, null));
            }
        };
        connectivity.registerDefaultNetworkCallback(networkCallback);
        core.start();
        handler.post(publishStats);
        return START_STICKY;
    }

    private static Network network(android.net.Network network, NetworkCapabilities capabilities) {
        boolean known = capabilities != null;
        return new Network(network == null ? null : new k_2(network.getNetworkHandle()),
                known && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI),
                known && !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED),
                known && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN), null);
    }

    @Override
    public void onDestroy() {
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

        // STOPPED removes the notification; any other status shows it.
        public final void refreshNotification$sdk_release(Context context, Status status) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (status == Status.STOPPED) {
                manager.cancel(NOTIFICATION_ID);
            } else {
                manager.notify(NOTIFICATION_ID, build(context, status));
            }
        }

        final Notification build(Context context, Status status) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    CHANNEL, context.getString(R.string.velnetor_notification_channel), NotificationManager.IMPORTANCE_LOW));
            Velnetor velnetor = Velnetor.INSTANCE;
            String title = velnetor.getNotificationTitle() != null
                    ? velnetor.getNotificationTitle() : context.getString(R.string.velnetor_notification_title);
            String text = status == Status.PAUSED
                    ? context.getString(R.string.velnetor_notification_paused) : velnetor.getNotificationText();
            return new Notification.Builder(context, CHANNEL)
                    .setSmallIcon(R.drawable.velnetor_ic_share)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setOngoing(true)
                    .build();
        }
    }
}
