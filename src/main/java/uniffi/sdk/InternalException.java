package uniffi.sdk;

import K1.i;

/**
 * Checked exception that carries only a message string.
 */
public final class InternalException extends Exception {
   public InternalException(String message) {
      super(message);
      i.e("message", message);
   }
}
