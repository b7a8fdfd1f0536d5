/*
 * Owns one native core object through an opaque pointer. The constructor lowers the config and
 * listener, asks the native side to create the core, and registers a clean-up that frees it once.
 * Every method passes that pointer through uniffiRustCall, so a failed native call becomes an
 * exception. destroy or close frees it early; otherwise the cleaner does so when the object
 * becomes unreachable.
 */
package uniffi.sdk;

import com.sun.jna.Pointer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public class Core implements Disposable, AutoCloseable {
   /**
    * Ensures clean() is reached at most once, even if destroy and close race.
    */
   private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
   private final Pointer pointer;
   private final UniffiCleaner.Cleanable cleanable;

   public Core(Config config, Listener listener) {
      Intrinsics.checkNotNullParameter(config, "config");
      Intrinsics.checkNotNullParameter(listener, "listener");
      // Lowering the listener stores it in FfiConverterTypeListener's handle map, so it stays
      // reachable for the native side's callbacks.
      Pointer created = SdkKt.uniffiRustCall(status -> lib().uniffi_sdk_fn_constructor_core_new(
            FfiConverterTypeConfig.INSTANCE.lower(config), FfiConverterTypeListener.INSTANCE.lower(listener), status));
      this.pointer = created;
      // The clean action holds only the pointer, so it does not keep this object reachable.
      this.cleanable = UniffiLib.Companion.getCLEANER$sdk_release().register(this, () -> SdkKt.uniffiRustCall(status -> {
         lib().uniffi_sdk_fn_free_core(created, status);
         return null;
      }));
   }

   private static UniffiLib lib() {
      return UniffiLib.Companion.getINSTANCE$sdk_release();
   }

   public void start() {
      SdkKt.uniffiRustCall(status -> {
         lib().uniffi_sdk_fn_method_core_start(this.pointer, status);
         return null;
      });
   }

   public void stop() {
      SdkKt.uniffiRustCall(status -> {
         lib().uniffi_sdk_fn_method_core_stop(this.pointer, status);
         return null;
      });
   }

   // Null until the core has been started once.
   public Stats stats() {
      RustBuffer.ByValue value = SdkKt.uniffiRustCall(status -> lib().uniffi_sdk_fn_method_core_stats(this.pointer, status));
      return new FfiConverterOptional<Stats>(FfiConverterTypeStats.INSTANCE).lift(value);
   }

   public void setNetwork(Network network) {
      Intrinsics.checkNotNullParameter(network, "network");
      // Lowered before the native call, so a serialisation failure throws before the core is
      // touched.
      RustBuffer.ByValue lowered = FfiConverterTypeNetwork.INSTANCE.lower(network);
      SdkKt.uniffiRustCall(status -> {
         lib().uniffi_sdk_fn_method_core_set_network(this.pointer, lowered, status);
         return null;
      });
   }

   @Override
   public void destroy() {
      // compareAndSet lets only the first caller run the clean-up; later calls do nothing.
      if (this.wasDestroyed.compareAndSet(false, true)) {
         this.cleanable.clean();
      }
   }

   @Override
   public synchronized void close() {
      this.destroy();
   }
}
