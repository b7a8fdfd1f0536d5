package uniffi.sdk;

import K1.i;

import java.lang.ref.Cleaner;

final class JavaLangRefCleanable implements UniffiCleaner.Cleanable {
   private final Cleaner.Cleanable cleanable;

   public JavaLangRefCleanable(Cleaner.Cleanable cleanable) {
      i.e("cleanable", cleanable);
      this.cleanable = cleanable;
   }

   public final Cleaner.Cleanable getCleanable() {
      return this.cleanable;
   }

   @Override
   public void clean() {
      this.cleanable.clean();
   }
}
