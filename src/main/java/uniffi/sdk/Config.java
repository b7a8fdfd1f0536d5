/*
 * Carries the four strings that Core's constructor sends to the native side.
 * FfiConverterTypeConfig writes and reads them in field order: partnerKey, endpoint, dataDir,
 * platform.
 */
package uniffi.sdk;

public final class Config {
   private final String partnerKey;
   private final String endpoint;
   private final String dataDir;
   private final String platform;

   /**
    * Nothing is checked here, but lowering a null field fails in FfiConverterString when it calls
    * getBytes.
    */
   public Config(String partnerKey, String endpoint, String dataDir, String platform) {
      this.partnerKey = partnerKey;
      this.endpoint = endpoint;
      this.dataDir = dataDir;
      this.platform = platform;
   }

   public final String getPartnerKey() {
      return this.partnerKey;
   }

   public final String getEndpoint() {
      return this.endpoint;
   }

   public final String getDataDir() {
      return this.dataDir;
   }

   public final String getPlatform() {
      return this.platform;
   }
}
