/*
 * Pairs the optional flag byte with FfiConverterString, giving nullable strings such as the
 * listener's integrity token result.
 */
package uniffi.sdk;

public final class FfiConverterOptionalString extends FfiConverterOptional<String> {
   public static final FfiConverterOptionalString INSTANCE = new FfiConverterOptionalString();

   private FfiConverterOptionalString() {
      super(FfiConverterString.INSTANCE);
   }
}
