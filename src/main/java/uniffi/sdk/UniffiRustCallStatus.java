/*
 * Holds the result code and error buffer that each native call fills in, laid out in the native
 * field order.
 */
package uniffi.sdk;

import com.sun.jna.Structure;

/**
 * Code 0 is success, 1 an error and 2 a panic whose message is in error_buf.
 */
@Structure.FieldOrder({"code", "error_buf"})
public class UniffiRustCallStatus extends Structure {
   public byte code;
   public RustBuffer.ByValue error_buf;
}
