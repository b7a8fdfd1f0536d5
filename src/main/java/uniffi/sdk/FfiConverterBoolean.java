/*
 * Sends a Boolean as one byte: lower gives 1 or 0, and lift treats any non-zero byte as true.
 */
package uniffi.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterBoolean implements FfiConverter<Boolean, Byte> {
   public static final FfiConverterBoolean INSTANCE = new FfiConverterBoolean();

   private FfiConverterBoolean() {
   }

   @Override
   public long allocationSize_I7RO_PI(Boolean value) {
      return this.allocationSize_I7RO_PI_2(value);
   }

   /**
    * A Boolean always takes one byte inside a buffer, whatever its value.
    */
   public long allocationSize_I7RO_PI_2(boolean value) {
      return 1L;
   }

   @Override
   public Boolean lift(Byte value) {
      // Any non-zero byte counts as true, so 2 lifts to true as well.
      return value != 0;
   }

   @Override
   public Byte lower(Boolean value) {
      return (byte) (value ? 1 : 0);
   }

   @Override
   public Boolean read(ByteBuffer buf) {
      return this.lift(buf.get());
   }

   @Override
   public void write(Boolean value, ByteBuffer buf) {
      buf.put(this.lower(value));
   }
}
