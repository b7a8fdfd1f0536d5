/*
 * Wraps a native listener handle and forwards integrityToken and onStatus to native functions.
 * callCounter is a reference count that starts at 1 for the wrapper itself. Every call adds one
 * while it runs, destroy or close removes the initial one, and whichever release brings the count
 * to 0 runs the cleanable, which frees the native listener. Each call passes a fresh clone of the
 * handle from uniffiClonePointer, not the stored pointer. The cleaner also runs the free action if
 * the wrapper becomes unreachable without being destroyed.
 */
package uniffi.sdk;

import com.sun.jna.Pointer;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ListenerImpl implements Disposable, AutoCloseable, Listener {
   /**
    * Lets destroy drop the initial reference only once, so repeated destroy or close calls cannot
    * pull the count below the number of calls in flight.
    */
   private final AtomicBoolean wasDestroyed;
   private final AtomicLong callCounter;
   private final Pointer pointer;
   private final UniffiCleaner.Cleanable cleanable;
   public static final ListenerImpl.Companion Companion = new ListenerImpl.Companion(null);

   public ListenerImpl(Pointer pointer) {
      Intrinsics.checkNotNullParameter(pointer, "pointer");
      this.wasDestroyed = new AtomicBoolean(false);
      this.callCounter = new AtomicLong(1L);
      this.pointer = pointer;
      UniffiCleaner cleaner = UniffiLib.Companion.getCLEANER$sdk_release();
      UniffiCleanAction cleanAction = new UniffiCleanAction(this.pointer);
      // The clean action holds only the pointer, not this, so registering it does not keep the
      // wrapper reachable. It frees the native object once, after either an explicit clean or
      // collection.
      this.cleanable = cleaner.register(this, cleanAction);
   }

   public ListenerImpl(NoPointer noPointer) {
      Intrinsics.checkNotNullParameter(noPointer, "noPointer");
      this.wasDestroyed = new AtomicBoolean(false);
      this.callCounter = new AtomicLong(1L);
      // With no handle, the clean action does nothing, and uniffiClonePointer fails its not-null
      // check, so method calls throw before reaching native code.
      this.pointer = null;
      UniffiCleaner cleaner = UniffiLib.Companion.getCLEANER$sdk_release();
      UniffiCleanAction cleanAction = new UniffiCleanAction(null);
      this.cleanable = cleaner.register(this, cleanAction);
   }

   public final Pointer getPointer() {
      return this.pointer;
   }

   public final UniffiCleaner.Cleanable getCleanable() {
      return this.cleanable;
   }

   public final <R> R callWithPointer$sdk_release(Function1 block) {
      Intrinsics.checkNotNullParameter(block, "block");

      // Holds a reference for the duration of the call; the last release frees the native object.
      while (true) {
         long current = this.callCounter.get();
         if (current == 0L) {
            throw new IllegalStateException(this.getClass().getSimpleName() + " object has already been destroyed");
         }

         // Incrementing Long.MAX_VALUE would wrap to a negative value, so the loop stops and the
         // overflow exception below is thrown instead.
         if (current == Long.MAX_VALUE) {
            break;
         }

         if (this.callCounter.compareAndSet(current, current + 1L)) {
            try {
               // The block receives a cloned handle rather than the stored pointer; the cast to R
               // is unchecked.
               return (R) block.invoke(this.uniffiClonePointer());
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  this.cleanable.clean();
               }
            }
         }
      }

      throw new IllegalStateException(this.getClass().getSimpleName() + " call counter would overflow");
   }

   @Override
   public void destroy() {
      // Only the first call gets past the compareAndSet. Its decrement reaches 0 only if no call
      // is in flight; otherwise the last call to finish cleans up.
      if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
         this.cleanable.clean();
      }
   }

   @Override
   public synchronized void close() {
      this.destroy();
   }

   public final Pointer uniffiClonePointer() {
      UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
      UniffiLib lib = UniffiLib.Companion.getINSTANCE$sdk_release();
      Pointer currentPointer = this.pointer;
      Intrinsics.checkNotNull(currentPointer);
      // The cloned handle is returned only after uniffiCheckCallStatus has examined the status of
      // the native clone call.
      Pointer clonedPointer = lib.uniffi_sdk_fn_clone_listener(currentPointer, callStatus);
      SdkKt.uniffiCheckCallStatus(handler, callStatus);
      return clonedPointer;
   }

   @Override
   public String integrityToken(String nonce) {
      Intrinsics.checkNotNullParameter(nonce, "nonce");
      while (true) {
         long current = this.callCounter.get();
         if (current == 0L) {
            throw new IllegalStateException(this.getClass().getSimpleName() + " object has already been destroyed");
         }

         if (current == Long.MAX_VALUE) {
            break;
         }

         if (this.callCounter.compareAndSet(current, current + 1L)) {
            RustBuffer.ByValue value;
            try {
               Pointer clonedPointer = this.uniffiClonePointer();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
               // FfiConverterString lowers the nonce, and the native result comes back as a
               // RustBuffer holding an optional string.
               value = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_sdk_fn_method_listener_integrity_token(clonedPointer, FfiConverterString.INSTANCE.lower(nonce), callStatus);
               SdkKt.uniffiCheckCallStatus(handler, callStatus);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  this.cleanable.clean();
               }
            }
            // Lifting runs after the finally block has released this call's reference. It reads
            // only the returned buffer, not the listener, and the result may be null.
            return FfiConverterOptionalString.INSTANCE.lift(value);
         }
      }

      throw new IllegalStateException(this.getClass().getSimpleName() + " call counter would overflow");
   }

   @Override
   public void onStatus(Status status) {
      Intrinsics.checkNotNullParameter(status, "status");

      while (true) {
         long current = this.callCounter.get();
         if (current == 0L) {
            throw new IllegalStateException(this.getClass().getSimpleName() + " object has already been destroyed");
         }

         if (current == Long.MAX_VALUE) {
            break;
         }

         if (this.callCounter.compareAndSet(current, current + 1L)) {
            try {
               Pointer clonedPointer = this.uniffiClonePointer();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
               // FfiConverterTypeStatus lowers the status before the native call, and the call
               // status is checked afterwards, still inside the reference-holding try.
               UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_sdk_fn_method_listener_on_status(clonedPointer, FfiConverterTypeStatus.INSTANCE.lower(status), callStatus);
               SdkKt.uniffiCheckCallStatus(handler, callStatus);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  this.cleanable.clean();
               }
            }
            return;
         }
      }

      throw new IllegalStateException(this.getClass().getSimpleName() + " call counter would overflow");
   }

   public static final class UniffiCleanAction implements Runnable {
      private final Pointer pointer;

      public UniffiCleanAction(Pointer pointer) {
         this.pointer = pointer;
      }

      @Override
      public void run() {
         // A null pointer comes from the NoPointer constructor and means there is nothing to free.
         Pointer target = this.pointer;
         if (target != null) {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
            UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_sdk_fn_free_listener(target, callStatus);
            SdkKt.uniffiCheckCallStatus(handler, callStatus);
         }
      }
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
