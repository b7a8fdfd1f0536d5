/*
 * Serialises a Config as four length-prefixed strings in one buffer. Size, read and write must all
 * use the same field order.
 */
package uniffi.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeConfig implements FfiConverterRustBuffer<Config> {
   public static final FfiConverterTypeConfig INSTANCE = new FfiConverterTypeConfig();

   private FfiConverterTypeConfig() {
   }

   @Override
   public long allocationSize_I7RO_PI(Config config) {
      FfiConverterString strings = FfiConverterString.INSTANCE;
      // Each field adds 4 bytes plus its UTF-8 length; fields of 3, 10, 5 and 7 bytes give 16 + 25
      // = 41 bytes.
      return strings.allocationSize_I7RO_PI(config.getPartnerKey()) + strings.allocationSize_I7RO_PI(config.getEndpoint())
            + strings.allocationSize_I7RO_PI(config.getDataDir()) + strings.allocationSize_I7RO_PI(config.getPlatform());
   }

   @Override
   public Config read(ByteBuffer buf) {
      FfiConverterString strings = FfiConverterString.INSTANCE;
      // Java evaluates the arguments left to right, so the four reads fill the constructor in
      // written order.
      return new Config(strings.read(buf), strings.read(buf), strings.read(buf), strings.read(buf));
   }

   @Override
   public void write(Config config, ByteBuffer buf) {
      FfiConverterString strings = FfiConverterString.INSTANCE;
      strings.write(config.getPartnerKey(), buf);
      strings.write(config.getEndpoint(), buf);
      strings.write(config.getDataDir(), buf);
      strings.write(config.getPlatform(), buf);
   }
}
