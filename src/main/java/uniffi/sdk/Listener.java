package uniffi.sdk;

/**
 * Callback contract. ListenerImpl forwards both calls to a native listener object.
 */
public interface Listener {
   // The qualified form reaches the nested class's static instance past this same-named field.
   Companion Companion = Listener.Companion.$$INSTANCE;

   String integrityToken(String nonce);

   void onStatus(Status status);

   final class Companion {
      static final Companion $$INSTANCE = new Companion();

      private Companion() {
      }
   }
}
