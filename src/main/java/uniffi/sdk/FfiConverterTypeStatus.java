/*
 * Maps the Status enum to a 4-byte integer and back, so the size is always 4 whatever the value.
 * write and read are inverses over the enum's declaration order, so reordering the Status
 * constants changes the values on the wire.
 */
package uniffi.sdk;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeStatus implements FfiConverterRustBuffer<Status> {
   public static final FfiConverterTypeStatus INSTANCE = new FfiConverterTypeStatus();

   @Override
   public long allocationSize_I7RO_PI(Status status) {
      Intrinsics.checkNotNullParameter(status, "value");
      return 4L;
   }

   @Override
   public Status liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Status status) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, status);
   }

   @Override
   public Status read(ByteBuffer buffer) {
      Intrinsics.checkNotNullParameter(buffer, "buf");

      // Enum values are encoded as 1-based ordinals.
      try {
         return Status.values()[buffer.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         // A stored 0, a negative number, or a number past the last constant indexes outside
         // values() and ends up here; for example, reading 0 looks up index -1. Too few remaining
         // bytes instead raise BufferUnderflowException from getInt, which this catch does not
         // handle.
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public void write(Status status, ByteBuffer buffer) {
      Intrinsics.checkNotNullParameter(status, "value");
      Intrinsics.checkNotNullParameter(buffer, "buf");
      buffer.putInt(status.ordinal() + 1);
   }

   @Override
   public Status lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(Status status) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, status);
   }

   private FfiConverterTypeStatus() {
   }
}
