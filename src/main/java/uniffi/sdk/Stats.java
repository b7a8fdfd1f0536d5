/*
 * Holds one snapshot of the core's counters as returned by Core.stats(): bytes sent and received,
 * total and active flows, and whether it is connected. Instances never change after construction.
 */
package uniffi.sdk;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Stats {
   private final long txBytes;
   private final long rxBytes;
   private final long flowsTotal;
   private final long activeFlows;
   private final boolean connected;

   /**
    * The marker argument is ignored; the five values are stored as given.
    */
   public Stats(long txBytes, long rxBytes, long flowsTotal, long activeFlows, boolean connected, DefaultConstructorMarker marker) {
      this.txBytes = txBytes;
      this.rxBytes = rxBytes;
      this.flowsTotal = flowsTotal;
      this.activeFlows = activeFlows;
      this.connected = connected;
   }

   public final long getTxBytes_s_VKNKU() {
      return this.txBytes;
   }

   public final long getRxBytes_s_VKNKU() {
      return this.rxBytes;
   }

   public final long getFlowsTotal_s_VKNKU() {
      return this.flowsTotal;
   }

   public final long getActiveFlows_s_VKNKU() {
      return this.activeFlows;
   }

   public final boolean getConnected() {
      return this.connected;
   }
}
