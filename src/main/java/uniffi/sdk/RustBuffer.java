/*
 * Mirrors the native buffer struct that carries serialised values across the boundary. alloc and
 * free use the native allocator through uniffiRustCall, so a native failure throws.
 */
package uniffi.sdk;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The field order must match the native struct, or JNA passes the fields in the wrong slots.
 */
@Structure.FieldOrder({"capacity", "len", "data"})
public class RustBuffer extends Structure {
   public long capacity;
   public long len;
   public Pointer data;

   // ByValue passes the struct itself, as in arguments and return values; ByReference passes a
   // pointer, as for the listener's out-result.
   public static class ByValue extends RustBuffer implements Structure.ByValue {
   }

   public static class ByReference extends RustBuffer implements Structure.ByReference {
   }

   public final ByteBuffer asByteBuffer() {
      // Views only the len bytes that were written, not the full capacity, so readers stop at the
      // real end of the data.
      return this.data.getByteBuffer(0L, this.len).order(ByteOrder.BIG_ENDIAN);
   }

   static ByValue alloc(long size) {
      return SdkKt.uniffiRustCall(status -> UniffiLib.Companion.getINSTANCE$sdk_release().ffi_sdk_rustbuffer_alloc(size, status));
   }

   static void free(ByValue buffer) {
      SdkKt.uniffiRustCall(status -> {
         UniffiLib.Companion.getINSTANCE$sdk_release().ffi_sdk_rustbuffer_free(buffer, status);
         return null;
      });
   }
}
