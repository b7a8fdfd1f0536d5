/*
 * Robolectric tests that drive MainActivity and ConsentActivity through the texts they show and
 * the buttons they hold, while reading the Velnetor singleton. reset() clears the singleton's
 * static fields by reflection after each test. The sharing tests go through startSharing, which
 * sets up a local Relay, a faked unmetered network pushed to the registered callbacks, and
 * consent. It then clicks Start earning, builds the service by hand from the recorded intent, and
 * polls until the status flow says SHARING. texts() idles the main looper before reading, so every
 * assertion sees the screen after pending work has run.
 */
package com.idely.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.drawable.ColorDrawable;
import android.net.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import dev.velnetor.sdk.*;
import dev.velnetor.sdk.Status;

import java.lang.reflect.Field;
import java.net.*;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import relay.Relay;

import kotlinx.coroutines.flow.MutableStateFlow;

@RunWith(RobolectricTestRunner.class)
public class SparelinkTest {
    /**
     * Texts of the stopped screen in depth-first order: title, status, shared total, then the one
     * button. Withdraw consent is absent without consent.
     */
    private static final List<String> OFF = List.of("Sparelink", "Off", "0 B shared", "Start earning");
    private final Application app = RuntimeEnvironment.getApplication();
    private final Velnetor velnetor = Velnetor.INSTANCE;
    private Relay relay;

    // Velnetor's state is static, so it outlives a test in Robolectric's sandbox as it outlives an activity.
    @After
    public void reset() throws Exception {
        // A running core is stopped before its field is nulled; with no core the stop is skipped.
        if (field("core").get(null) != null) {
            velnetor.core$sdk_release().stop();
        }
        // The settings and the core are nulled, then the flows go back to STOPPED and zero stats,
        // so a new MainActivity shows OFF. The restart test also calls this mid-test.
        for (String name : new String[] {"context", "partnerKey", "notificationTitle", "notificationText", "core"}) {
            field(name).set(null, null);
        }
        ((MutableStateFlow) field("statusFlow").get(null)).setValue(Status.STOPPED);
        ((MutableStateFlow) field("statsFlow").get(null)).setValue(new Stats(0, 0, 0, 0, false));
    }

    /**
     * setAccessible lets get(null) and set(null, ...) reach the static field whatever its access.
     */
    private static Field field(String name) throws Exception {
        Field field = Velnetor.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    public void showsTheStoppedScreenInTheSystemPalette() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(OFF, texts(activity));
        assertEquals((int) material.Palettes.light().background, background(activity));
        // The qualifier affects activities created afterwards, hence the second MainActivity. The
        // long colours are cast to int, keeping the low 32 ARGB bits that getColor returns.
        RuntimeEnvironment.setQualifiers("+night");
        assertEquals((int) tokens.DarkTokens.background, background(Robolectric.setupActivity(MainActivity.class)));
    }

    private static int background(MainActivity activity) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The background two levels under the content view must be a ColorDrawable, or the cast
        // fails.
        return ((ColorDrawable) root.getChildAt(0).getBackground()).getColor();
    }

    @Test
    public void showsTheSharedTotalInBinaryUnits() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Each total is passed as totals[i] - 1 plus 1, so the screen must add the two counts.
        // 1536 shows 1.5 KB, 1 << 50 shows 1024.0 TB, and 1023, being below 1024, stays in bytes.
        long[] totals = {1023, 1536, 1L << 20, 1L << 50};
        // String.format uses the default locale, so the expected decimal separator follows the
        // JVM's locale.
        String[] shown = {"1023 B", String.format("%.1f KB", 1.5), String.format("%.1f MB", 1.0),
                String.format("%.1f TB", 1024.0)};
        for (int i = 0; i < totals.length; i++) {
            ((MutableStateFlow) field("statsFlow").get(null)).setValue(new Stats(totals[i] - 1, 1, 1, 0, true));
            assertEquals(shown[i] + " shared", texts(activity).get(2));
        }
    }

    @Test
    public void startEarningAsksForConsentFirst() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        click(activity, "Start earning");
        // The getNext calls consume each recorded start, so a later call sees only newer ones.
        assertEquals(ConsentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedService());
        Consent.INSTANCE.set$sdk_release(app, true);
        click(activity, "Start earning");
        assertEquals(VelnetorService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void consentScreenStoresTheChoiceAndTellsTheApp() {
        // MainActivity is created first, so the assertions check that an already open screen
        // follows the consent choice.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ConsentActivity consent = Robolectric.setupActivity(ConsentActivity.class);
        consent.findViewById(R.id.velnetor_accept).performClick();
        assertTrue(consent.isFinishing() && velnetor.hasConsent());
        assertEquals("Withdraw consent", texts(activity).get(4));
        // A fresh ConsentActivity is needed because the first one is finishing.
        Robolectric.setupActivity(ConsentActivity.class).findViewById(R.id.velnetor_decline).performClick();
        assertFalse(velnetor.hasConsent());
        assertEquals(OFF, texts(activity));
    }

    @Test
    public void withdrawingConsentStopsAndHidesTheButton() {
        Consent.INSTANCE.set$sdk_release(app, true);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        click(activity, "Withdraw consent");
        assertFalse(velnetor.hasConsent());
        // The withdraw click also stops VelnetorService.
        assertEquals(VelnetorService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(OFF, texts(activity));
    }

    // Consent given, Wi-Fi, a relay on this machine: the user starts earning and the service runs.
    private MainActivity startSharing() throws Exception {
        // The relay built with true accepts, unlike the false one in BindingTest, whose core ends
        // in REJECTED.
        int port = freePort();
        relay = new Relay(port, true);
        network(NetworkCapabilities.TRANSPORT_WIFI);
        Consent.INSTANCE.set$sdk_release(app, true);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        velnetor.setEndpoint("127.0.0.1:" + port);
        click(activity, "Start earning");
        // Robolectric only records started services, so the service is built from the recorded
        // intent and run through create and startCommand by hand.
        Robolectric.buildService(VelnetorService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // The status changes asynchronously, so it is polled for up to five seconds.
        await(() -> velnetor.getStatus().getValue() == Status.SHARING);
        return activity;
    }

    @Test
    public void sharesFlowsThroughTheRelayUntilStopped() throws Exception {
        MainActivity activity = startSharing();
        assertEquals("Sharing unused bandwidth", notification("android.title"));
        // The target takes one loopback connection, reads until end of stream and answers with
        // echo plus what it read.
        ServerSocket target = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try (Socket socket = target.accept()) {
                socket.getOutputStream().write(("echo " + new String(socket.getInputStream().readAllBytes())).getBytes());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
        // Four bytes of ping plus nine of echo ping make the 13 B the screen shows below.
        assertEquals("echo ping", new String(relay.flow("127.0.0.1", target.getLocalPort(), "ping".getBytes())));
        // Runs main-looper work posted with up to a second's delay before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("Sparelink", "Sharing", "13 B shared", "Stop", "Withdraw consent"), texts(activity));
        click(activity, "Stop");
        assertEquals("Off", texts(activity).get(1));
        // Stopping cancels notification 1, for which the shadow then returns null.
        assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1));
    }

    @Test
    public void pausesOffUnmeteredWifiWithThePausedNotification() throws Exception {
        startSharing();
        velnetor.setNotificationTitle("Earning");
        velnetor.setNotificationText("Thanks");
        // network() always adds NOT_METERED, so this pause comes from the cellular transport
        // alone.
        network(NetworkCapabilities.TRANSPORT_CELLULAR);
        // While paused, the text is the fixed pause message instead of the custom text, but the
        // custom title stays.
        await(() -> "Paused \u2014 needs unmetered Wi-Fi and no VPN".equals(notification("android.text")));
        assertEquals("Earning", notification("android.title"));
        assertEquals(Status.PAUSED, velnetor.getStatus().getValue());
        network(NetworkCapabilities.TRANSPORT_WIFI);
        await(() -> velnetor.getStatus().getValue() == Status.SHARING);
        assertEquals("Thanks", notification("android.text"));
        assertEquals(List.of(Status.STOPPED, Status.PAUSED, Status.CONNECTING, Status.SHARING), Status.getEntries());
    }

    @Test
    public void restoresTheSavedKeyAndEndpointAfterARestart() throws Exception {
        assertFalse(velnetor.restore$sdk_release(app));
        // A service started with nothing saved stops itself.
        VelnetorService unsaved = Robolectric.buildService(VelnetorService.class).create().startCommand(0, 1).get();
        assertTrue(shadowOf(unsaved).isStoppedBySelf());
        velnetor.init(app, "partner");
        velnetor.setEndpoint("127.0.0.1:9");
        Consent.INSTANCE.set$sdk_release(app, true);
        velnetor.start();
        reset();
        // This endpoint is set after the reset and then overwritten by the saved one, as the last
        // assertion shows.
        velnetor.setEndpoint("elsewhere:1");
        assertTrue(velnetor.restore$sdk_release(app));
        assertEquals("partner", field("partnerKey").get(null));
        assertEquals("127.0.0.1:9", velnetor.getEndpoint());
    }

    private static List<String> texts(MainActivity activity) {
        // Idles first so pending UI work has run. Texts come out with parents before children and
        // children left to right.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // With the instanceof test in the loop condition, a plain View runs no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    // Clicks the button around the label.
    private static void click(MainActivity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // Called only to idle the main looper; the list is discarded.
        texts(activity);
        // Matches labels containing the text, ignoring case. The first match in tree order is
        // clicked, and no match throws IndexOutOfBoundsException.
        activity.findViewById(android.R.id.content).findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 checks 25 ms apart, about five seconds. The last assert checks once more, so a
        // timeout fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    private String notification(String extra) {
        // If notification 1 is not posted, the shadow returns null and this throws
        // NullPointerException.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1).extras.getString(extra);
    }

    // Makes the default network one of this transport, unmetered, and tells the network callbacks.
    private void network(int transport) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Each call leaves exactly one transport plus NOT_METERED on the active network.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // The shadow's callbacks are called directly and synchronously on the test thread.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), capabilities);
        }
    }

    public static int freePort() throws Exception {
        // Port 0 lets the OS pick a free port, which is released on return for the caller to bind.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
