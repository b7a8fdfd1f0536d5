/*
 * Marks a converter whose FFI form is a whole RustBuffer. Its lift and lower just delegate to the
 * buffer helpers, so implementers only provide allocationSize, read and write.
 */
package uniffi.sdk;

public interface FfiConverterRustBuffer<KotlinType> extends FfiConverter<KotlinType, RustBuffer.ByValue> {
   @Override
   default KotlinType lift(RustBuffer.ByValue value) {
      return liftFromRustBuffer(value);
   }

   @Override
   default RustBuffer.ByValue lower(KotlinType value) {
      return lowerIntoRustBuffer(value);
   }

   /**
    * Static forwarders that send each operation on to FfiConverter.DefaultImpls, so both paths
    * behave the same.
    */
   final class DefaultImpls {
      private DefaultImpls() {
      }

      public static <K> K lift(FfiConverterRustBuffer<K> converter, RustBuffer.ByValue value) {
         return FfiConverter.DefaultImpls.liftFromRustBuffer(converter, value);
      }

      public static <K> RustBuffer.ByValue lower(FfiConverterRustBuffer<K> converter, K value) {
         return FfiConverter.DefaultImpls.lowerIntoRustBuffer(converter, value);
      }

      public static <K> K liftFromRustBuffer(FfiConverterRustBuffer<K> converter, RustBuffer.ByValue value) {
         return FfiConverter.DefaultImpls.liftFromRustBuffer(converter, value);
      }

      public static <K> RustBuffer.ByValue lowerIntoRustBuffer(FfiConverterRustBuffer<K> converter, K value) {
         return FfiConverter.DefaultImpls.lowerIntoRustBuffer(converter, value);
      }
   }
}
