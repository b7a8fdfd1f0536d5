/*
 * Holds one stats snapshot for the UI; getTxBytes and getRxBytes return the record components
 * under getter names.
 */
package dev.velnetor.sdk;

public record Stats(long txBytes, long rxBytes, long flowsTotal, long activeFlows, boolean connected) {
    public long getTxBytes() {
        return txBytes;
    }

    public long getRxBytes() {
        return rxBytes;
    }
}
