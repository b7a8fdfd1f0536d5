/*
 * JNA binding to native functions that return a short checksum for each constructor and method,
 * plus an integer contract version. JNA resolves each method by its name, so every name must match
 * an exported symbol exactly.
 */
package uniffi.sdk;

import com.sun.jna.Library;

public interface IntegrityCheckingUniffiLib extends Library {
   short uniffi_sdk_checksum_constructor_core_new();

   short uniffi_sdk_checksum_method_core_set_network();

   short uniffi_sdk_checksum_method_core_start();

   short uniffi_sdk_checksum_method_core_stats();

   short uniffi_sdk_checksum_method_core_status();

   short uniffi_sdk_checksum_method_core_stop();

   short uniffi_sdk_checksum_method_listener_integrity_token();

   short uniffi_sdk_checksum_method_listener_on_status();

   int ffi_sdk_uniffi_contract_version();
}
