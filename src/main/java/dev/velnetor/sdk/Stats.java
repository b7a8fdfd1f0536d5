package dev.velnetor.sdk;

/**
 * Counters as the core last reported them; equal snapshots are equal, so the flow skips repeats.
 */
public record Stats(long txBytes, long rxBytes, long flowsTotal, long activeFlows, boolean connected) {
    public long getTxBytes() {
        return txBytes;
    }

    public long getRxBytes() {
        return rxBytes;
    }
}
