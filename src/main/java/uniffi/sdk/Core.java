package uniffi.sdk;

import K1.i;

import com.sun.jna.Pointer;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

/**
 * Owns one native core. Like ListenerImpl, callCounter holds the owner's reference plus one per
 * running call, and the release that brings it to 0 frees the core.
 */
public class Core implements Disposable, AutoCloseable {
   private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
   private final AtomicLong callCounter = new AtomicLong(1L);
   private final Pointer pointer;
   private final UniffiCleaner.Cleanable cleanable;

   public Core(Config config, Listener listener) {
      i.e("config", config);
      i.e("listener", listener);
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

   private <R> R callWithPointer(Function<UniffiRustCallStatus, R> call) {
      while (true) {
         long current = this.callCounter.get();
         if (current == 0L) {
            throw new IllegalStateException(this.getClass().getSimpleName() + " object has already been destroyed");
         }
         if (current == Long.MAX_VALUE) {
            throw new IllegalStateException(this.getClass().getSimpleName() + " call counter would overflow");
         }
         if (this.callCounter.compareAndSet(current, current + 1L)) {
            try {
               return SdkKt.uniffiRustCall(call);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  this.cleanable.clean();
               }
            }
         }
      }
   }

   public void start() {
      callWithPointer(status -> {
         lib().uniffi_sdk_fn_method_core_start(this.pointer, status);
         return null;
      });
   }

   public void stop() {
      callWithPointer(status -> {
         lib().uniffi_sdk_fn_method_core_stop(this.pointer, status);
         return null;
      });
   }

   // Null until the core has been started once.
   public Stats stats() {
      RustBuffer.ByValue value = callWithPointer(status -> lib().uniffi_sdk_fn_method_core_stats(this.pointer, status));
      return new FfiConverterOptional<Stats>(FfiConverterTypeStats.INSTANCE).lift(value);
   }

   public void setNetwork(Network network) {
      i.e("network", network);
      RustBuffer.ByValue lowered = FfiConverterTypeNetwork.INSTANCE.lower(network);
      callWithPointer(status -> {
         lib().uniffi_sdk_fn_method_core_set_network(this.pointer, lowered, status);
         return null;
      });
   }

   @Override
   public void destroy() {
      if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
         this.cleanable.clean();
      }
   }

   @Override
   public synchronized void close() {
      this.destroy();
   }
}
