/*
 * Wraps every native call: uniffiRustCall gives the call a fresh status, and uniffiCheckCallStatus
 * turns a non-zero code into an InternalException, freeing any error buffer on the way.
 */
package uniffi.sdk;

import java.util.function.Function;

public final class SdkKt {
   private SdkKt() {
   }

   /**
    * Any non-zero code throws, so callers only get a result after a successful call.
    */
   public static void uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler handler, UniffiRustCallStatus status) {
      if (status.code == 0) {
         return;
      }
      InternalException error;
      if (status.code == 1) {
         // Code 1 goes to the handler, which frees the buffer and reports a generic error.
         error = handler.lift(status.error_buf);
      } else if (status.code == 2 && status.error_buf.len > 0L) {
         // Lifting the panic message frees its buffer, so this path leaks nothing either.
         error = new InternalException(FfiConverterString.INSTANCE.lift(status.error_buf));
      } else {
         error = new InternalException(status.code == 2 ? "Rust panic" : "Unknown rust call status: " + status.code);
      }
      // Thrown unchecked, as Kotlin throws it.
      SdkKt.<RuntimeException>uniffiThrow(error);
   }

   /**
    * A new status object for each call keeps one call's error from showing up in the next.
    */
   static <R> R uniffiRustCall(Function<UniffiRustCallStatus, R> call) {
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      R result = call.apply(status);
      uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
      return result;
   }

   @SuppressWarnings("unchecked")
   private static <E extends Throwable> void uniffiThrow(Throwable error) throws E {
      throw (E) error;
   }
}
