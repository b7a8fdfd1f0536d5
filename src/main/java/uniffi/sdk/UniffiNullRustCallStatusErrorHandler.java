/*
 * Handles status code 1 for calls that declare no error type: the buffer contents are discarded
 * and a generic error is returned.
 */
package uniffi.sdk;

public final class UniffiNullRustCallStatusErrorHandler {
   public static final UniffiNullRustCallStatusErrorHandler INSTANCE = new UniffiNullRustCallStatusErrorHandler();

   private UniffiNullRustCallStatusErrorHandler() {
   }

   public InternalException lift(RustBuffer.ByValue errorBuf) {
      // The buffer is freed before returning, so the error does not leak native memory.
      RustBuffer.free(errorBuf);
      return new InternalException("Unexpected CALL_ERROR");
   }
}
