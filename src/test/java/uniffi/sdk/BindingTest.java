/*
 * Tests the binding layer between the SDK and its native core. Converters lower and lift records
 * back unchanged, and a call status carrying an error becomes an InternalException. A lowered
 * listener handle reaches the SDK listener until destroyed. A real Core reports statuses to a
 * listener that queues them for next() to poll.
 */
package uniffi.sdk;

import static org.junit.Assert.*;

import com.idely.app.SparelinkTest;

import dev.velnetor.sdk.Velnetor;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import relay.Relay;

import x1.k_2;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    /**
     * A blocking queue lets next() wait for statuses the core reports later.
     */
    private final BlockingQueue<Status> statuses = new LinkedBlockingQueue<>();

    @Test
    public void convertersRoundTripAndRefuseAnInvalidStatus() {
        Network network = FfiConverterTypeNetwork.INSTANCE.lift(
                FfiConverterTypeNetwork.INSTANCE.lower(new Network(new k_2(-1L), true, false, true, null)));
        // A negative handle and mixed flags must come back unchanged.
        assertEquals(List.of(-1L, true, false, true),
                List.of(network.getHandle_6VbMDqA().d, network.getWifi(), network.getMetered(), network.getVpn()));
        Stats stats = FfiConverterTypeStats.INSTANCE.lift(FfiConverterTypeStats.INSTANCE.lower(new Stats(1, 2, 3, 4, true, null)));
        assertEquals(List.of(1L, 2L, 3L, 4L, true), List.of(stats.getTxBytes_s_VKNKU(), stats.getRxBytes_s_VKNKU(),
                stats.getFlowsTotal_s_VKNKU(), stats.getActiveFlows_s_VKNKU(), stats.getConnected()));
        // A non-ASCII string and null both survive the optional-string round trip.
        assertEquals("h\u00e9", FfiConverterOptionalString.INSTANCE.lift(FfiConverterOptionalString.INSTANCE.lower("h\u00e9")));
        assertNull(FfiConverterOptionalString.INSTANCE.lift(FfiConverterOptionalString.INSTANCE.lower(null)));
        // The read takes its case from the int at the buffer's start; 8 is not one it accepts, so
        // it throws.
        assertThrows(RuntimeException.class, () -> FfiConverterTypeStatus.INSTANCE.read(ByteBuffer.allocate(4).putInt(0, 8)));
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // Code 2 with a string in error_buf makes the check throw an InternalException carrying
        // that string.
        status.code = 2;
        status.error_buf = FfiConverterString.INSTANCE.lower("core panicked");
        assertEquals("core panicked", assertThrows(InternalException.class,
                () -> SdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status)).getMessage());
    }

    // The core reaches the SDK's listener through a native listener object; the integrity service refuses.
    @Test
    public void listenerImplReachesTheSdkListener() {
        Listener listener = new Velnetor.CoreListener(RuntimeEnvironment.getApplication());
        // Lowering registers the listener in handleMap and passes its handle; ListenerImpl calls
        // through that handle.
        ListenerImpl impl = new ListenerImpl(FfiConverterTypeListener.INSTANCE.lower(listener));
        assertNull(impl.integrityToken("nonce"));
        impl.onStatus(Status.VPN);
        // The core's VPN status shows in the SDK as PAUSED.
        assertEquals(dev.velnetor.sdk.Status.PAUSED, Velnetor.INSTANCE.getStatus().getValue());
        impl.onStatus(Status.STOPPED);
        impl.destroy();
        // destroy frees the handle, taking the listener out of handleMap.
        assertFalse(FfiConverterTypeListener.handleMap.containsValue(listener));
    }

    @Test
    public void corePausesForEachUnsuitableNetworkAndIsRejectedByARefusingRelay() throws Exception {
        int port = SparelinkTest.freePort();
        // false makes this relay refuse the core, giving REJECTED below.
        new Relay(port, false);
        Core core = new Core(new Config("key", "127.0.0.1:" + port, "/tmp", "test"), new Listener() {
            public String integrityToken(String nonce) {
                return null;
            }

            public void onStatus(Status status) {
                statuses.add(status);
            }
        });
        // Before start there are no stats.
        assertNull(core.stats());
        // No status arrives until start; each unsuitable network then gives its own pause status.
        core.setNetwork(new Network(null, false, false, false, null));
        core.start();
        assertEquals(Status.NO_WIFI, next());
        core.setNetwork(new Network(new k_2(1L), true, true, false, null));
        assertEquals(Status.METERED, next());
        core.setNetwork(new Network(new k_2(1L), true, false, true, null));
        assertEquals(Status.VPN, next());
        core.setNetwork(new Network(new k_2(1L), true, false, false, null));
        // A suitable network makes the core connect and the refusing relay reject it, leaving
        // connected false.
        assertEquals(List.of(Status.CONNECTING, Status.REJECTED), List.of(next(), next()));
        assertFalse(core.stats().getConnected());
        core.stop();
        core.start();
        // After stop and start, the core reuses the last network and goes straight to CONNECTING.
        assertEquals(List.of(Status.STOPPED, Status.CONNECTING, Status.REJECTED), List.of(next(), next(), next()));
        core.destroy();
    }

    private Status next() throws InterruptedException {
        // Returns null after five seconds without a status, so the comparing assertion fails.
        return statuses.poll(5, TimeUnit.SECONDS);
    }
}
