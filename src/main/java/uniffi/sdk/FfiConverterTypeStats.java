/*
 * Converts a Stats value to and from a buffer as four 64-bit counters followed by a connected
 * flag. write emits transmitted bytes, received bytes, total flows and active flows, then the
 * flag. read takes them back in the same sequence and passes them by position to the Stats
 * constructor. Lift and lower reuse the FfiConverterRustBuffer defaults built on these.
 */
package uniffi.sdk;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FfiConverterTypeStats implements FfiConverterRustBuffer<Stats> {
   public static final FfiConverterTypeStats INSTANCE = new FfiConverterTypeStats();

   @Override
   public long allocationSize_I7RO_PI(Stats stats) {
      Intrinsics.checkNotNullParameter(stats, "value");
      FfiConverterULong ulongConverter = FfiConverterULong.INSTANCE;
      long bytesSize = ulongConverter.allocationSize_PUiSbYQ(stats.getTxBytes_s_VKNKU()) + ulongConverter.allocationSize_PUiSbYQ(stats.getRxBytes_s_VKNKU());
      // FfiConverterULong counts 8 bytes for each counter whatever its value, so the result is 32
      // plus the boolean's size.
      return ulongConverter.allocationSize_PUiSbYQ(stats.getFlowsTotal_s_VKNKU()) + bytesSize + ulongConverter.allocationSize_PUiSbYQ(stats.getActiveFlows_s_VKNKU()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(stats.getConnected());
   }

   @Override
   public Stats liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Stats stats) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, stats);
   }

   @Override
   public Stats read(ByteBuffer buffer) {
      Intrinsics.checkNotNullParameter(buffer, "buf");
      FfiConverterULong ulongConverter = FfiConverterULong.INSTANCE;
      // Arguments are evaluated left to right, so the four reads consume tx, rx, total flows and
      // active flows in the order write produced them.
      return new Stats(ulongConverter.read_I7RO_PI(buffer), ulongConverter.read_I7RO_PI(buffer), ulongConverter.read_I7RO_PI(buffer), ulongConverter.read_I7RO_PI(buffer), FfiConverterBoolean.INSTANCE.read(buffer), null);
   }

   @Override
   public void write(Stats stats, ByteBuffer buffer) {
      Intrinsics.checkNotNullParameter(stats, "value");
      Intrinsics.checkNotNullParameter(buffer, "buf");
      FfiConverterULong ulongConverter = FfiConverterULong.INSTANCE;
      ulongConverter.write_4PLdz1A(stats.getTxBytes_s_VKNKU(), buffer);
      ulongConverter.write_4PLdz1A(stats.getRxBytes_s_VKNKU(), buffer);
      ulongConverter.write_4PLdz1A(stats.getFlowsTotal_s_VKNKU(), buffer);
      ulongConverter.write_4PLdz1A(stats.getActiveFlows_s_VKNKU(), buffer);
      FfiConverterBoolean.INSTANCE.write(stats.getConnected(), buffer);
   }

   @Override
   public Stats lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(Stats stats) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, stats);
   }

   private FfiConverterTypeStats() {
   }
}
