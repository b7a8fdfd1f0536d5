/*
 * Moves strings in two shapes. lift and lower use a buffer that holds only UTF-8 bytes, with no
 * length prefix. read and write, used inside larger buffers such as Config, put a big-endian i32
 * byte count first.
 */
package uniffi.sdk;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * A string alone is a buffer of raw UTF-8; inside another buffer it is an i32 length and the bytes.
 */
public final class FfiConverterString implements FfiConverter<String, RustBuffer.ByValue> {
   public static final FfiConverterString INSTANCE = new FfiConverterString();

   private FfiConverterString() {
   }

   @Override
   public String lift(RustBuffer.ByValue value) {
      // The buffer is freed even if copying fails; the caller must not free it again.
      try {
         ByteBuffer buf = value.asByteBuffer();
         byte[] bytes = new byte[buf.remaining()];
         buf.get(bytes);
         return new String(bytes, StandardCharsets.UTF_8);
      } finally {
         RustBuffer.free(value);
      }
   }

   @Override
   public RustBuffer.ByValue lower(String value) {
      byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
      RustBuffer.ByValue rbuf = RustBuffer.alloc(bytes.length);
      rbuf.data.write(0L, bytes, 0, bytes.length);
      rbuf.len = bytes.length;
      return rbuf;
   }

   @Override
   public long allocationSize_I7RO_PI(String value) {
      // Counts UTF-8 bytes, not chars: "ab" needs 4 + 2 = 6 bytes, while a two-byte character
      // alone needs 4 + 2 as well.
      return 4L + value.getBytes(StandardCharsets.UTF_8).length;
   }

   @Override
   public String read(ByteBuffer buf) {
      // The length prefix decides how many bytes are taken, so a wrong prefix misreads every field
      // after it.
      byte[] bytes = new byte[buf.getInt()];
      buf.get(bytes);
      return new String(bytes, StandardCharsets.UTF_8);
   }

   @Override
   public void write(String value, ByteBuffer buf) {
      byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
      buf.putInt(bytes.length);
      buf.put(bytes);
   }
}
