/*
 * Passes a 64-bit value across the boundary unchanged: lift and lower are identities on the long,
 * and read and write move exactly 8 bytes with getLong and putLong. The Object-typed interface
 * methods unwrap or wrap a k_2 object, whose d field holds the long. They then forward to the
 * primitive-typed variants, which other converters such as FfiConverterTypeStats call directly.
 */
package uniffi.sdk;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

import x1.k_2;

public final class FfiConverterULong implements FfiConverter {
   public static final FfiConverterULong INSTANCE = new FfiConverterULong();

   private FfiConverterULong() {
   }

   @Override
   public long allocationSize_I7RO_PI(Object value) {
      return this.allocationSize_PUiSbYQ(((k_2) value).d);
   }

   public long allocationSize_PUiSbYQ(long value) {
      // The width is fixed: every value takes 8 bytes, matching the single putLong in write.
      return 8L;
   }

   @Override
   public Object lift(Object value) {
      return new k_2(this.lift_I7RO_PI(((Number) value).longValue()));
   }

   public long lift_I7RO_PI(long value) {
      return value;
   }

   @Override
   public Object liftFromRustBuffer(RustBuffer.ByValue value) {
      return new k_2(this.liftFromRustBuffer_I7RO_PI(value));
   }

   public long liftFromRustBuffer_I7RO_PI(RustBuffer.ByValue value) {
      // Goes through the generic default, which yields a k_2, and then unwraps its d field.
      return ((k_2) FfiConverter.DefaultImpls.liftFromRustBuffer(this, value)).d;
   }

   @Override
   public Object lower(Object value) {
      return this.lower_VKZWuLQ(((k_2) value).d);
   }

   public Long lower_VKZWuLQ(long value) {
      return value;
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
      return this.lowerIntoRustBuffer_VKZWuLQ(((k_2) value).d);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer_VKZWuLQ(long value) {
      k_2 boxed = new k_2(value);
      return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, boxed);
   }

   @Override
   public Object read(ByteBuffer buffer) {
      return new k_2(this.read_I7RO_PI(buffer));
   }

   public long read_I7RO_PI(ByteBuffer buffer) {
      Intrinsics.checkNotNullParameter(buffer, "buf");
      return this.lift_I7RO_PI(buffer.getLong());
   }

   @Override
   public void write(Object value, ByteBuffer buffer) {
      this.write_4PLdz1A(((k_2) value).d, buffer);
   }

   public void write_4PLdz1A(long value, ByteBuffer buffer) {
      Intrinsics.checkNotNullParameter(buffer, "buf");
      buffer.putLong(value);
   }
}
