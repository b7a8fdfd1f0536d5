package uniffi.sdk;

import K1.i;

import java.lang.ref.Cleaner;

final class JavaLangRefCleaner implements UniffiCleaner {
   /**
    * Each Cleaner.create() starts its own cleaner thread.
    */
   private final Cleaner cleaner = Cleaner.create();

   public JavaLangRefCleaner() {
   }

   public final Cleaner getCleaner() {
      return this.cleaner;
   }

   @Override
   public UniffiCleaner.Cleanable register(Object value, Runnable cleanUpTask) {
      i.e("value", value);
      i.e("cleanUpTask", cleanUpTask);
      Cleaner.Cleanable cleanable = this.cleaner.register(value, cleanUpTask);
      i.d("register(...)", cleanable);
      return new JavaLangRefCleanable(cleanable);
   }
}
