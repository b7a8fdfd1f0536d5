/*
 * Marker singleton that selects the ListenerImpl constructor for a wrapper with no native handle.
 */
package uniffi.sdk;

public final class NoPointer {
   public static final NoPointer INSTANCE = new NoPointer();

   private NoPointer() {
   }
}
