/*
 * Holds the network facts the core needs: an optional handle and whether the network is Wi-Fi,
 * metered or a VPN. VelnetorService.network fills it from Android's connectivity data.
 */
package uniffi.sdk;

import kotlin.jvm.internal.DefaultConstructorMarker;

import x1.k_2;

public final class Network {
   private final k_2 handle;
   private final boolean wifi;
   private final boolean metered;
   private final boolean vpn;

   /**
    * The marker argument is ignored; callers pass null.
    */
   public Network(k_2 handle, boolean wifi, boolean metered, boolean vpn, DefaultConstructorMarker marker) {
      this.handle = handle;
      this.wifi = wifi;
      this.metered = metered;
      this.vpn = vpn;
   }

   public final k_2 getHandle_6VbMDqA() {
      return this.handle;
   }

   public final boolean getWifi() {
      return this.wifi;
   }

   public final boolean getMetered() {
      return this.metered;
   }

   public final boolean getVpn() {
      return this.vpn;
   }
}
