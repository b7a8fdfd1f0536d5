package dev.velnetor.sdk;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * PAUSED covers every core pause reason: no Wi-Fi, metered, VPN or rejected.
 */
public enum Status {
    STOPPED, PAUSED, CONNECTING, SHARING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
