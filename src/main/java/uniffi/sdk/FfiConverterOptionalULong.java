/*
 * Pairs the optional flag byte with FfiConverterULong for nullable k_2 values.
 */
package uniffi.sdk;

import x1.k_2;

public final class FfiConverterOptionalULong extends FfiConverterOptional<k_2> {
   public static final FfiConverterOptionalULong INSTANCE = new FfiConverterOptionalULong();

   private FfiConverterOptionalULong() {
      super(FfiConverterULong.INSTANCE);
   }
}
