/*
 * Describes how one type crosses the native boundary. lift and lower convert a whole value to and
 * from its FFI form, read and write handle it inside a shared big-endian byte buffer, and
 * allocationSize gives the bytes that write needs. The DefaultImpls helpers join these pieces,
 * moving values through a native RustBuffer while making sure each buffer is freed.
 */
package uniffi.sdk;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface FfiConverter<KotlinType, FfiType> {
   long allocationSize_I7RO_PI(KotlinType value);

   KotlinType lift(FfiType value);

   FfiType lower(KotlinType value);

   KotlinType read(ByteBuffer buf);

   void write(KotlinType value, ByteBuffer buf);

   default KotlinType liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   default RustBuffer.ByValue lowerIntoRustBuffer(KotlinType value) {
      return DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   final class DefaultImpls {
      private DefaultImpls() {
      }

      public static <K, F> K liftFromRustBuffer(FfiConverter<K, F> converter, RustBuffer.ByValue rbuf) {
         try {
            ByteBuffer buf = rbuf.asByteBuffer();
            K item = converter.read(buf);
            // Leftover bytes mean the reader and the native writer disagree on layout, so the
            // value is rejected rather than returned half-read.
            if (buf.hasRemaining()) {
               throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
            }
            return item;
         } finally {
            // The buffer is freed whether reading succeeds or throws, so the caller never frees a
            // lifted buffer itself.
            RustBuffer.free(rbuf);
         }
      }

      public static <K, F> RustBuffer.ByValue lowerIntoRustBuffer(FfiConverter<K, F> converter, K value) {
         // The size must be at least what write produces; if write runs past it, ByteBuffer throws
         // BufferOverflowException, which the catch below handles.
         RustBuffer.ByValue rbuf = RustBuffer.alloc(converter.allocationSize_I7RO_PI(value));
         try {
            ByteBuffer buf = rbuf.data.getByteBuffer(0L, rbuf.capacity).order(ByteOrder.BIG_ENDIAN);
            converter.write(value, buf);
            // len records the bytes actually written, which may be fewer than the allocated
            // capacity.
            rbuf.len = buf.position();
            return rbuf;
         } catch (RuntimeException e) {
            // A failed write frees the fresh buffer before the exception moves on, so nothing
            // leaks.
            RustBuffer.free(rbuf);
            throw e;
         }
      }
   }
}
