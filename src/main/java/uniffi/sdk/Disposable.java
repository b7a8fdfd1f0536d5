/*
 * Lets a native-backed object release its native side on demand, as Core does.
 */
package uniffi.sdk;

public interface Disposable {
   void destroy();
}
