package dev.velnetor.sdk;

import M1.a_2;

/**
 * PAUSED covers every core pause reason: no Wi-Fi, metered, VPN or rejected.
 */
public enum Status {
    STOPPED, PAUSED, CONNECTING, SHARING;

    private static final E1.a_2 $ENTRIES = a_2.v(values());

    public static E1.a_2 getEntries() {
        return $ENTRIES;
    }
}
