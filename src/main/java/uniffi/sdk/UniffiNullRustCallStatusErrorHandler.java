package uniffi.sdk;

/**
 * For calls that declare no error type, so any error is unexpected.
 */
public final class UniffiNullRustCallStatusErrorHandler {
   public static final UniffiNullRustCallStatusErrorHandler INSTANCE = new UniffiNullRustCallStatusErrorHandler();

   private UniffiNullRustCallStatusErrorHandler() {
   }

   public InternalException lift(RustBuffer.ByValue errorBuf) {
      RustBuffer.free(errorBuf);
      return new InternalException("Unexpected CALL_ERROR");
   }
}
