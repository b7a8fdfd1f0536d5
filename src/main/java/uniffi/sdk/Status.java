/*
 * Names the core's states; new values must go at the end so existing ordinals keep their meaning.
 */
package uniffi.sdk;

/**
 * The core's states, sent as 1-based ordinals, so this order is the wire order.
 */
public enum Status {
   STOPPED,
   CONNECTING,
   SHARING,
   NO_WIFI,
   METERED,
   VPN,
   REJECTED;
}
