/*
 * Encodes and decodes a Network value to and from a byte buffer so it can cross the native
 * boundary. The encoding is an optional handle followed by three booleans. allocationSize adds up
 * the field sizes, write emits the fields in a fixed sequence, and read consumes them in that same
 * sequence. The lift and lower methods delegate to FfiConverterRustBuffer's default
 * implementations, which are built on these three.
 */
package uniffi.sdk;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeNetwork implements FfiConverterRustBuffer<Network> {
   public static final FfiConverterTypeNetwork INSTANCE = new FfiConverterTypeNetwork();

   @Override
   public long allocationSize_I7RO_PI(Network network) {
      Intrinsics.checkNotNullParameter(network, "value");
      long handleSize = FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(network.getHandle_6VbMDqA());
      FfiConverterBoolean booleanConverter = FfiConverterBoolean.INSTANCE;
      // The four terms match the four fields that write emits, so the reported size equals the
      // number of bytes write appends; the order of the sum does not matter.
      return booleanConverter.allocationSize_I7RO_PI_2(network.getVpn()) + handleSize + booleanConverter.allocationSize_I7RO_PI_2(network.getWifi()) + booleanConverter.allocationSize_I7RO_PI_2(network.getMetered());
   }

   @Override
   public Network liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Network network) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, network);
   }

   @Override
   public Network read(ByteBuffer buffer) {
      Intrinsics.checkNotNullParameter(buffer, "buf");
      // Java evaluates arguments left to right, so the three booleans are read in the order write
      // emits them: wifi, metered, vpn. They reach the constructor's boolean parameters by
      // position in that order.
      return new Network(FfiConverterOptionalULong.INSTANCE.read(buffer), FfiConverterBoolean.INSTANCE.read(buffer), FfiConverterBoolean.INSTANCE.read(buffer), FfiConverterBoolean.INSTANCE.read(buffer), null);
   }

   @Override
   public void write(Network network, ByteBuffer buffer) {
      Intrinsics.checkNotNullParameter(network, "value");
      Intrinsics.checkNotNullParameter(buffer, "buf");
      FfiConverterOptionalULong.INSTANCE.write(network.getHandle_6VbMDqA(), buffer);
      FfiConverterBoolean booleanConverter = FfiConverterBoolean.INSTANCE;
      booleanConverter.write(network.getWifi(), buffer);
      booleanConverter.write(network.getMetered(), buffer);
      booleanConverter.write(network.getVpn(), buffer);
   }

   @Override
   public Network lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(Network network) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, network);
   }

   private FfiConverterTypeNetwork() {
   }
}
