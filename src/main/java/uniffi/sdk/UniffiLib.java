/*
 * Binds the native sdk library through JNA, one method per exported symbol, each reporting
 * failures through a status out-parameter. The Companion loads the library lazily, refuses to use
 * it unless its contract version and checksums match, and registers the listener vtable. It also
 * creates the cleaner that Core uses to free native objects.
 */
package uniffi.sdk;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.util.Arrays;

public interface UniffiLib extends Library {
   RustBuffer.ByValue ffi_sdk_rustbuffer_alloc(long size, UniffiRustCallStatus status);

   void ffi_sdk_rustbuffer_free(RustBuffer.ByValue buffer, UniffiRustCallStatus status);

   void uniffi_sdk_fn_init_callback_vtable_listener(FfiConverterTypeListener.UniffiVTableCallbackInterfaceListener vtable);

   Pointer uniffi_sdk_fn_constructor_core_new(RustBuffer.ByValue config, Pointer listener, UniffiRustCallStatus status);

   void uniffi_sdk_fn_free_core(Pointer ptr, UniffiRustCallStatus status);

   void uniffi_sdk_fn_method_core_start(Pointer ptr, UniffiRustCallStatus status);

   void uniffi_sdk_fn_method_core_stop(Pointer ptr, UniffiRustCallStatus status);

   RustBuffer.ByValue uniffi_sdk_fn_method_core_stats(Pointer ptr, UniffiRustCallStatus status);

   void uniffi_sdk_fn_method_core_set_network(Pointer ptr, RustBuffer.ByValue network, UniffiRustCallStatus status);

   Pointer uniffi_sdk_fn_clone_listener(Pointer ptr, UniffiRustCallStatus status);

   void uniffi_sdk_fn_free_listener(Pointer ptr, UniffiRustCallStatus status);

   RustBuffer.ByValue uniffi_sdk_fn_method_listener_integrity_token(Pointer ptr, RustBuffer.ByValue nonce, UniffiRustCallStatus status);

   void uniffi_sdk_fn_method_listener_on_status(Pointer ptr, RustBuffer.ByValue status, UniffiRustCallStatus callStatus);

   final class Companion {
      private Companion() {
      }

      public static UniffiLib getINSTANCE$sdk_release() {
         return Loaded.INSTANCE;
      }

      public static UniffiCleaner getCLEANER$sdk_release() {
         return Loaded.CLEANER;
      }

      /**
       * Loaded is initialised on first use of either getter, so asking for the cleaner also loads
       * and checks the library.
       */
      private static final class Loaded {
         static final UniffiLib INSTANCE = load();
         static final UniffiCleaner CLEANER = UniffiCleaner.Companion.create();

         private static UniffiLib load() {
            // The first load uses a separate interface only to ask the library for its contract
            // version and checksums.
            IntegrityCheckingUniffiLib check = Native.load("sdk", IntegrityCheckingUniffiLib.class);
            if (check.ffi_sdk_uniffi_contract_version() != 29) {
               throw new RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project");
            }
            // The array order must match the expected array below item by item, or a matching
            // library is rejected.
            short[] checksums = {check.uniffi_sdk_checksum_constructor_core_new(), check.uniffi_sdk_checksum_method_core_set_network(),
                  check.uniffi_sdk_checksum_method_core_start(), check.uniffi_sdk_checksum_method_core_stats(),
                  check.uniffi_sdk_checksum_method_core_status(), check.uniffi_sdk_checksum_method_core_stop(),
                  check.uniffi_sdk_checksum_method_listener_integrity_token(), check.uniffi_sdk_checksum_method_listener_on_status()};
            if (!Arrays.equals(checksums, new short[]{2451, 17031, 11890, 23074, 7601, 28715, 31245, 19528})) {
               throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            }
            // The library is loaded again under UniffiLib only after every check has passed.
            UniffiLib lib = Native.load("sdk", UniffiLib.class);
            // Registered before INSTANCE is returned, so the vtable is in place before any Core
            // constructor lowers a listener.
            FfiConverterTypeListener.register(lib);
            return lib;
         }
      }
   }
}
