/*
 * Wraps another converter so its value may be null. allocationSize, read and write add or check
 * the flag byte and pass the rest to the inner converter.
 */
package uniffi.sdk;

import java.nio.ByteBuffer;

/**
 * An optional value is a flag byte, 0 for none or 1 followed by the value.
 */
public class FfiConverterOptional<T> implements FfiConverterRustBuffer<T> {
   private final FfiConverter inner;

   FfiConverterOptional(FfiConverter inner) {
      this.inner = inner;
   }

   @Override
   public long allocationSize_I7RO_PI(T value) {
      // For example, the string "ab" needs 1 + 4 + 2 = 7 bytes, and null needs just the flag byte.
      return value == null ? 1L : 1L + this.inner.allocationSize_I7RO_PI(value);
   }

   @Override
   public T read(ByteBuffer buf) {
      // Any flag other than 0 is read as present.
      return buf.get() == 0 ? null : (T) this.inner.read(buf);
   }

   @Override
   public void write(T value, ByteBuffer buf) {
      if (value == null) {
         buf.put((byte) 0);
      } else {
         buf.put((byte) 1);
         this.inner.write(value, buf);
      }
   }
}
