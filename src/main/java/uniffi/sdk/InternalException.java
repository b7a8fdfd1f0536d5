/*
 * Checked exception that carries a non-null message; a null message fails the check after the
 * superclass constructor has run.
 */
package uniffi.sdk;

import kotlin.jvm.internal.Intrinsics;

public final class InternalException extends Exception {
   public InternalException(String message) {
      super(message);
      Intrinsics.checkNotNullParameter(message, "message");
   }
}
