/*
 * Lets the native side call Java Listener objects. lower gives each listener a new numeric handle,
 * stores it in handleMap, and passes the handle as a pointer. The native side then calls the
 * vtable entries with that handle, and uniffiFree drops the entry when it is done. register must
 * run before any listener is lowered; UniffiLib does this while loading.
 */
package uniffi.sdk;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A Java listener goes down as a handle into handleMap, which the native side calls back through
 * the vtable; a native listener object comes up as a ListenerImpl.
 */
public final class FfiConverterTypeListener {
   public static final FfiConverterTypeListener INSTANCE = new FfiConverterTypeListener();
   static final ConcurrentHashMap<Long, Listener> handleMap = new ConcurrentHashMap<>();
   /**
    * Handles start at 1 and only count up, so a handle is never reused while the process lives.
    */
   private static final AtomicLong nextHandle = new AtomicLong(1L);
   // Kept for the life of the process: the native side holds its address.
   private static final UniffiVTableCallbackInterfaceListener vtable = new UniffiVTableCallbackInterfaceListener();

   private FfiConverterTypeListener() {
   }

   static void register(UniffiLib lib) {
      lib.uniffi_sdk_fn_init_callback_vtable_listener(vtable);
   }

   public Listener lift(Pointer value) {
      return new ListenerImpl(value);
   }

   public Pointer lower(Listener value) {
      // The pointer holds only the handle number, not a memory address; the native side hands it
      // back unchanged in every callback.
      long handle = nextHandle.getAndIncrement();
      handleMap.put(handle, value);
      return new Pointer(handle);
   }

   public interface IntegrityToken extends Callback {
      void callback(long handle, RustBuffer.ByValue nonce, RustBuffer.ByReference outReturn, UniffiRustCallStatus status);
   }

   public interface OnStatus extends Callback {
      void callback(long handle, RustBuffer.ByValue status, UniffiRustCallStatus callStatus);
   }

   public interface Free extends Callback {
      void callback(long handle);
   }

   @Structure.FieldOrder({"integrityToken", "onStatus", "uniffiFree"})
   public static final class UniffiVTableCallbackInterfaceListener extends Structure {
      // Lifts the nonce as a bare string, asks the listener for a token, and sends back an
      // optional string whose flag byte allows a null token.
      public IntegrityToken integrityToken = (handle, nonce, outReturn, status) -> {
         String token = handleMap.get(handle).integrityToken(FfiConverterString.INSTANCE.lift(nonce));
         RustBuffer.ByValue lowered = FfiConverterOptionalString.INSTANCE.lower(token);
         outReturn.capacity = lowered.capacity;
         outReturn.len = lowered.len;
         outReturn.data = lowered.data;
         // write() copies the Java fields into native memory; without it the native caller would
         // see the old, empty out-buffer.
         outReturn.write();
      };
      public OnStatus onStatus = (handle, status, callStatus) ->
            handleMap.get(handle).onStatus(FfiConverterTypeStatus.INSTANCE.lift(status));
      // Removing the entry here is what lets the listener be garbage-collected.
      public Free uniffiFree = handle -> handleMap.remove(handle);
   }
}
